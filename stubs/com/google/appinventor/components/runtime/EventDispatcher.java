// Stand-in for App Inventor's EventDispatcher: hands a component's event to the form that registered it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher
{
  private static final List<Object[]> registrations = new ArrayList<>();
  
  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    registrations.add(new Object[] { form, componentName, eventName });
  }
  
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    // Tries every registered form; App Inventor asks only the component's dispatch delegate.
    for (Object[] registration : registrations) {
      if (registration[2].equals(eventName) && ((Form)registration[0]).dispatchEvent(component, (String)registration[1], eventName, args)) {
        return true;
      }
    }
    return false;
  }
}
