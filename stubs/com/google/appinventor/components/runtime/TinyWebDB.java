// Stand-in for App Inventor's TinyWebDB: the web service is replaced by a store kept in the process,
// one per ServiceURL, shared by every form. Nothing is contacted.
package com.google.appinventor.components.runtime;

import java.util.HashMap;

public class TinyWebDB implements Component
{
  private static final HashMap<String, HashMap<String, Object>> services = new HashMap<>();
  private HashMap<String, Object> store;
  
  public TinyWebDB(Form container)
  {
  }
  
  public void ServiceURL(String url)
  {
    this.store = services.computeIfAbsent(url, key -> new HashMap<>());
  }
  
  public void StoreValue(String tag, Object value)
  {
    this.store.put(tag, value);
  }
  
  public void GetValue(String tag)
  {
    EventDispatcher.dispatchEvent(this, "GotValue", tag, this.store.getOrDefault(tag, ""));
  }
}
