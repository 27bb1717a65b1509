// Stand-in for App Inventor's Label: a TextView in the form's column.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends TextView implements Component
{
  public Label(Form container)
  {
    super(container);
    container.addView(this);
  }
  
  public void Text(String text)
  {
    setText(text);
  }
  
  public void BackgroundColor(int argb)
  {
    setBackgroundColor(argb);
  }
}
