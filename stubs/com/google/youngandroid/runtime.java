package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;

/**
 * Stand-in for App Inventor's Scheme runtime: the flag that tells a live (REPL) build from a
 * compiled one, the current form, and how the live build adds a component.
 */
public class runtime {
   // The live editor sets this; a compiled screen leaves it false.
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;

   // Reaches the form only through its own procedures, as the live editor does.
   public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object thunk) throws Throwable {
      Object form = $Stthis$Mnform$St;
      ModuleMethod lookup = (ModuleMethod)form.getClass().getField("lookup$Mnin$Mnform$Mnenvironment").get(form);
      ModuleMethod add = (ModuleMethod)form.getClass().getField("add$Mnto$Mnform$Mnenvironment").get(form);
      Form container = (Form)lookup.apply1(containerName);
      add.apply2(componentName, ((Class<?>)componentType).getConstructor(Form.class).newInstance(container));
      return ((ModuleMethod)thunk).apply0();
   }
}
