package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;

/**
 * Stand-in for App Inventor's EventDispatcher: hands a component's event to the form under each
 * component name that registered a handler for it.
 */
public class EventDispatcher {
   public static void registerEventForDelegation(Form form, String componentName, String eventName) {
      form.delegates.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(componentName);
   }

   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      Form form = component.getDispatchDelegate();
      boolean handled = false;
      for(String componentName : form.delegates.getOrDefault(eventName, new LinkedHashSet<>())) {
         if(form.dispatchEvent(component, componentName, eventName, args)) {
            handled = true;
         }
      }
      form.dispatchGenericEvent(component, eventName, !handled, args);
      return handled;
   }
}
