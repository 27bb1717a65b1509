// Stand-in for App Inventor's Form: an Activity that lays its components out in one column.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Unlike App Inventor's Form, no scrolling, alignment or theme is set up here.
 */
public abstract class Form extends Activity implements Component
{
  private LinearLayout column;
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.column = new LinearLayout(this);
    this.column.setOrientation(LinearLayout.VERTICAL);
    setContentView(this.column);
    $define();
  }
  
  public abstract void $define();
  
  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
  
  public void Title(String title)
  {
    setTitle(title);
  }
  
  void addView(View view)
  {
    this.column.addView(view);
  }
}
