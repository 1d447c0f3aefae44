/*
 * Routes calls on numbered procedures to the methods of a `menu` screen object, as Kawa's
 * procedure protocol requires. Each call arrives as a `ModuleMethod` whose `selector` picks the
 * target, and the selectors are grouped by how many arguments they take: none, one, two or four.
 * For every arity, a `matchN` method checks the argument types and stores the arguments and
 * procedure in the `CallContext`, and the matching `applyN` method then casts the arguments and
 * makes the call. Instance calls go through the shared `$main` field, while most zero-argument
 * selectors call static `menu` methods.
 */
package io.zaldatec.free_wallpapers.double_banner_with_interstitial;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * A `ModuleBody` whose `applyN` and `matchN` overrides each switch on the selector and pass any
 * number they don't list to the inherited method. A selector added to an `applyN` switch needs a
 * case in the matching `matchN` switch too.
 */
public class menu$frame extends ModuleBody {
   /**
    * Target of every instance call made here, such as `lookupInFormEnvironment` or `image1$Click`.
    * It must be set before any selector that reads it is applied. The static `menu.lambdaN`
    * selectors don't read it.
    */
   menu $main;

   /**
    * Runs one-argument calls, normally after `match1` accepted the argument and set `context.pc`
    * to 1. It casts again itself, so a direct call with a bad argument fails here with `WrongType`
    * and not with a bare `ClassCastException`.
    */
   public Object apply1(ModuleMethod method, Object arg) {
      try {
         Object result;
         switch(method.selector) {
         case 1:
            result = this.$main.getSimpleName(arg);
            return result;
         case 2:
            this.$main.androidLogForm(arg);
            // Targets that return nothing give back `Values.empty`, Kawa's empty multiple-value
            // result, so every case still returns an object.
            result = Values.empty;
            return result;
         // Selector 4 also appears in `apply2`, where a second argument is passed on to the
         // two-argument overload of `lookupInFormEnvironment`.
         case 4:
            Symbol lookupSymbol;
            try {
               lookupSymbol = (Symbol)arg;
            } catch (ClassCastException e) {
               // The `WrongType` carries the Scheme-style procedure name and the 1-based argument
               // position, so the error names what the caller wrote and not the Java method.
               throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }

            result = this.$main.lookupInFormEnvironment(lookupSymbol);
            return result;
         case 6:
            Symbol boundSymbol;
            try {
               boundSymbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }

            // The Java `boolean` is mapped to the shared `Boolean.TRUE` or `Boolean.FALSE`
            // constants, which keeps later identity checks against `Boolean.FALSE` working.
            if(this.$main.isBoundInFormEnvironment(boundSymbol)) {
               result = Boolean.TRUE;
            } else {
               result = Boolean.FALSE;
            }

            return result;
         case 11:
            // Selectors 11, 12 and 13 pass the argument on uncast. For selector 13 only `match1`
            // demands a `Throwable`.
            this.$main.addToFormDoAfterCreation(arg);
            result = Values.empty;
            return result;
         case 12:
            this.$main.sendError(arg);
            result = Values.empty;
            return result;
         case 13:
            this.$main.processException(arg);
            result = Values.empty;
            return result;
         // Selectors that don't take exactly one argument fall through to the inherited `apply1`.
         default:
            return super.apply1(method, arg);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Runs zero-argument calls for selectors 17 through 86. Unlike the other `applyN` methods it
    * has no catch block and declares `throws Throwable`, so failures from the targets propagate
    * directly.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      Object result;
      switch(method.selector) {
      // Static `lambdaN` selectors run without touching `$main`.
      case 17:
         result = menu.lambda2();
         return result;
      case 18:
         // Selectors 18 and 20 call `$define` and `menu$Initialize` on the instance, so `$main`
         // must already be set for these two.
         this.$main.$define();
         result = Values.empty;
         return result;
      case 19:
         result = menu.lambda3();
         return result;
      case 20:
         result = this.$main.menu$Initialize();
         return result;
      case 21:
         result = menu.lambda4();
         return result;
      case 22:
         result = menu.lambda5();
         return result;
      case 23:
         result = menu.lambda6();
         return result;
      case 24:
         result = menu.lambda7();
         return result;
      case 25:
         result = menu.lambda8();
         return result;
      case 26:
         result = menu.lambda9();
         return result;
      // From 27 to 84, every third selector calls an image click handler numbered (selector - 24)
      // / 3. For example, 27 gives (27 - 24) / 3 = 1, calling `image1$Click`, and 84 gives 60 / 3
      // = 20, calling `image20$Click`. The two selectors between each pair call static lambdas.
      case 27:
         result = this.$main.image1$Click();
         return result;
      case 28:
         result = menu.lambda10();
         return result;
      case 29:
         result = menu.lambda11();
         return result;
      case 30:
         result = this.$main.image2$Click();
         return result;
      case 31:
         result = menu.lambda12();
         return result;
      case 32:
         result = menu.lambda13();
         return result;
      case 33:
         result = this.$main.image3$Click();
         return result;
      case 34:
         result = menu.lambda14();
         return result;
      case 35:
         result = menu.lambda15();
         return result;
      case 36:
         result = this.$main.image4$Click();
         return result;
      case 37:
         result = menu.lambda16();
         return result;
      case 38:
         result = menu.lambda17();
         return result;
      case 39:
         result = this.$main.image5$Click();
         return result;
      case 40:
         result = menu.lambda18();
         return result;
      case 41:
         result = menu.lambda19();
         return result;
      case 42:
         result = this.$main.image6$Click();
         return result;
      case 43:
         result = menu.lambda20();
         return result;
      case 44:
         result = menu.lambda21();
         return result;
      case 45:
         result = this.$main.image7$Click();
         return result;
      case 46:
         result = menu.lambda22();
         return result;
      case 47:
         result = menu.lambda23();
         return result;
      case 48:
         result = this.$main.image8$Click();
         return result;
      case 49:
         result = menu.lambda24();
         return result;
      case 50:
         result = menu.lambda25();
         return result;
      case 51:
         result = this.$main.image9$Click();
         return result;
      case 52:
         result = menu.lambda26();
         return result;
      case 53:
         result = menu.lambda27();
         return result;
      case 54:
         result = this.$main.image10$Click();
         return result;
      case 55:
         result = menu.lambda28();
         return result;
      case 56:
         result = menu.lambda29();
         return result;
      case 57:
         result = this.$main.image11$Click();
         return result;
      case 58:
         result = menu.lambda30();
         return result;
      case 59:
         result = menu.lambda31();
         return result;
      case 60:
         result = this.$main.image12$Click();
         return result;
      case 61:
         result = menu.lambda32();
         return result;
      case 62:
         result = menu.lambda33();
         return result;
      case 63:
         result = this.$main.image13$Click();
         return result;
      case 64:
         result = menu.lambda34();
         return result;
      case 65:
         result = menu.lambda35();
         return result;
      case 66:
         result = this.$main.image14$Click();
         return result;
      case 67:
         result = menu.lambda36();
         return result;
      case 68:
         result = menu.lambda37();
         return result;
      case 69:
         result = this.$main.image15$Click();
         return result;
      case 70:
         result = menu.lambda38();
         return result;
      case 71:
         result = menu.lambda39();
         return result;
      case 72:
         result = this.$main.image16$Click();
         return result;
      case 73:
         result = menu.lambda40();
         return result;
      case 74:
         result = menu.lambda41();
         return result;
      case 75:
         result = this.$main.image17$Click();
         return result;
      case 76:
         result = menu.lambda42();
         return result;
      case 77:
         result = menu.lambda43();
         return result;
      case 78:
         result = this.$main.image18$Click();
         return result;
      case 79:
         result = menu.lambda44();
         return result;
      case 80:
         result = menu.lambda45();
         return result;
      case 81:
         result = this.$main.image19$Click();
         return result;
      case 82:
         result = menu.lambda46();
         return result;
      case 83:
         result = menu.lambda47();
         return result;
      case 84:
         result = this.$main.image20$Click();
         return result;
      case 85:
         result = menu.lambda48();
         return result;
      case 86:
         result = menu.lambda49();
         return result;
      // Selector numbers not listed here are left to the inherited `apply0`.
      default:
         return super.apply0(method);
      }
   }

   /**
    * Accepts each selector from 17 through 86 with no checks, since there are no arguments to
    * test, which is exactly the set that `apply0` handles.
    */
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 17:
         // Recording the procedure and a `pc` of 0 marks a zero-argument call in the context.
         // Returning 0 signals a match.
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 18:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 19:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 20:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 21:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 22:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 23:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 24:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 25:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 26:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 27:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 28:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 29:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 30:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 31:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 32:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 33:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 34:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 35:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 36:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 37:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 38:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 39:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 40:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 41:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 42:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 43:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 44:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 45:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 46:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 47:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 48:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 49:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 50:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 51:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 52:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 53:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 54:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 55:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 56:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 57:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 58:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 59:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 60:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 61:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 62:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 63:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 64:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 65:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 66:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 67:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 68:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 69:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 70:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 71:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 72:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 73:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 74:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 75:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 76:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 77:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 78:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 79:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 80:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 81:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 82:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 83:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 84:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 85:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 86:
         context.proc = proc;
         context.pc = 0;
         return 0;
      // Any selector outside 17 to 86 is handed to the inherited check and not accepted here.
      default:
         return super.match0(proc, context);
      }
   }

   /**
    * Argument check for one-argument calls. A negative return rejects the call before apply1 runs;
    * -786431 is the code these cases use when the first argument has the wrong type.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Selectors 1, 2, 11 and 12 accept any value. Selectors 4 and 6 require a `Symbol`, and 13
      // requires a `Throwable`. Each accepted case stores the value and sets `pc` to 1, the
      // argument count.
      switch(proc.selector) {
      case 1:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 2:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 4:
         // This test mirrors the `(Symbol)` cast in `apply1`, so a call that passes `match1`
         // cannot fail that cast.
         if(!(value1 instanceof Symbol)) {
            return -786431;
         } else {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         }
      case 6:
         if(!(value1 instanceof Symbol)) {
            return -786431;
         } else {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         }
      case 11:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 12:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      // Selector 13 takes the exception that processException reports.
      case 13:
         if(!(value1 instanceof Throwable)) {
            return -786431;
         } else {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         }
      // Selectors that don't take exactly one argument are left to the inherited `match1`.
      default:
         return super.match1(proc, value1, context);
      }
   }

   /**
    * Runs two-argument calls after `match2`. The first argument is cast to `Symbol` for selectors
    * 3, 4 and 7, and the second is always passed on uncast.
    */
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      try {
         Object result;
         switch(method.selector) {
         case 3:
            Symbol addSymbol;
            try {
               addSymbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }

            // Binds the symbol to `arg2` in the form environment and returns nothing, so the
            // caller gets `Values.empty`.
            this.$main.addToFormEnvironment(addSymbol, arg2);
            result = Values.empty;
            return result;
         case 4:
            Symbol lookupSymbol;
            try {
               lookupSymbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            // Two-argument form of selector 4: the symbol plus `arg2`, which is handed to the
            // `lookupInFormEnvironment` overload.
            result = this.$main.lookupInFormEnvironment(lookupSymbol, arg2);
            return result;
         case 7:
            Symbol globalSymbol;
            try {
               globalSymbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }

            this.$main.addToGlobalVarEnvironment(globalSymbol, arg2);
            result = Values.empty;
            return result;
         case 8:
            // Selectors 8 and 10 pass both arguments through uncast, so neither `match2` nor this
            // method checks their types.
            this.$main.addToEvents(arg1, arg2);
            result = Values.empty;
            return result;
         case 10:
            this.$main.addToGlobalVars(arg1, arg2);
            result = Values.empty;
            return result;
         case 16:
            // Selector 16 is the only two-argument case that returns the target's value and not
            // `Values.empty`.
            result = this.$main.lookupHandler(arg1, arg2);
            return result;
         default:
            return super.apply2(method, arg1, arg2);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Argument check for two-argument calls: only the first value is tested, and only for selectors
    * 3, 4 and 7. On success both values go into the context with `pc` set to 2.
    */
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch(proc.selector) {
      case 3:
         // Returns the same first-argument code as `match1` uses, so the caller can tell which
         // position failed.
         if(!(value1 instanceof Symbol)) {
            return -786431;
         } else {
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         }
      case 4:
         if(!(value1 instanceof Symbol)) {
            return -786431;
         } else {
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         }
      case 7:
         if(!(value1 instanceof Symbol)) {
            return -786431;
         } else {
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         }
      // Selectors 8, 10 and 16 accept any pair of values.
      case 8:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 10:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 16:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      default:
         return super.match2(proc, value1, value2, context);
      }
   }

   /**
    * Runs four-argument calls. Selector 9 passes its arguments through. Selectors 14 and 15 cast
    * them to the event-dispatch types, and each failed cast reports its own argument position.
    */
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
      try {
         Object result;
         switch(method.selector) {
         case 9:
            this.$main.addToComponents(arg1, arg2, arg3, arg4);
            result = Values.empty;
            return result;
         case 14:
            Component component;
            try {
               component = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }

            String componentName;
            try {
               componentName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, arg2);
            }

            String eventName;
            try {
               eventName = (String)arg3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, arg3);
            }

            // The fourth argument must be an actual Java `Object[]`. A Scheme list or other
            // sequence is not accepted by this cast.
            Object[] args;
            try {
               args = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }

            // The `boolean` from `dispatchEvent` is boxed to the shared `Boolean` constants.
            if(this.$main.dispatchEvent(component, componentName, eventName, args)) {
               result = Boolean.TRUE;
            } else {
               result = Boolean.FALSE;
            }

            return result;
         case 15:
            Component genericComponent;
            try {
               genericComponent = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
            }

            String genericEventName;
            try {
               genericEventName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
            }

            // Scheme truth: only the exact `Boolean.FALSE` object counts as false. Null,
            // `Boolean.TRUE` or an `Integer` 0 all make `notAlreadyHandled` true, and no cast can
            // fail for this argument.
            boolean notAlreadyHandled = arg3 != Boolean.FALSE;

            Object[] genericArgs;
            try {
               genericArgs = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
            }

            // `dispatchGenericEvent` returns nothing here, so the call yields `Values.empty`.
            this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
            result = Values.empty;
            return result;
         default:
            return super.apply4(method, arg1, arg2, arg3, arg4);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Argument check for four-argument calls. Selector 9 takes any four values, while 14 and 15
    * test the positions in order and stop at the first failure, so later values stay unset in the
    * context.
    */
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch(proc.selector) {
      case 9:
         context.value1 = value1;
         context.value2 = value2;
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      // The checks are the types apply4 casts to: Component, String, String and Object[].
      case 14:
         if(!(value1 instanceof Component)) {
            return -786431;
         } else {
            context.value1 = value1;
            if(!(value2 instanceof String)) {
               // Each later position returns a code one higher: -786431 for the first value,
               // -786430 for the second, -786429 for the third and -786428 for the fourth.
               return -786430;
            } else {
               context.value2 = value2;
               if(!(value3 instanceof String)) {
                  return -786429;
               } else {
                  context.value3 = value3;
                  if(!(value4 instanceof Object[])) {
                     return -786428;
                  } else {
                     // All four values are stored before `pc` is set to 4, so `apply4` gets every
                     // argument in place.
                     context.value4 = value4;
                     context.proc = proc;
                     context.pc = 4;
                     return 0;
                  }
               }
            }
         }
      // The third value is a flag of any type. The fourth value is never tested, so any type
      // reaches the Object[] cast in apply4.
      case 15:
         if(!(value1 instanceof Component)) {
            return -786431;
         } else {
            context.value1 = value1;
            if(!(value2 instanceof String)) {
               return -786430;
            } else {
               context.value2 = value2;
               // The third and fourth values are stored untested.
               context.value3 = value3;
               context.value4 = value4;
               context.proc = proc;
               context.pc = 4;
               return 0;
            }
         }
      // Selectors that don't take four arguments go to the inherited `match4`.
      default:
         return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because `T` is erased, this cast checks nothing at run time, and the original throwable is
      // thrown without being wrapped. The declared `RuntimeException` return type only lets
      // callers write `throw rethrow(...)`.
      throw (T) thrown;
   }
}
