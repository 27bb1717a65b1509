// Stand-in for App Inventor's TextBox: an EditText in the form's column.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends EditText implements Component
{
  public TextBox(Form container)
  {
    super(container);
    container.addView(this);
  }
  
  public String Text()
  {
    return getText().toString();
  }
  
  public void Hint(String hint)
  {
    setHint(hint);
  }
}
