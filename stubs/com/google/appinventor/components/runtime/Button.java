// Stand-in for App Inventor's Button: an Android button whose click is dispatched as Click.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component
{
  public Button(Form container)
  {
    super(container);
    container.addView(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }
  
  public void Text(String text)
  {
    setText(text);
  }
}
