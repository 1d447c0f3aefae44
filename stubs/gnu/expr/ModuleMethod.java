package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Stand-in for Kawa's ModuleMethod: one procedure of a module, named by its selector. A call is
 * first matched by the module, then applied with what the match kept.
 */
public class ModuleMethod {
   public final ModuleBody module;
   public final int selector;
   final Object name;

   public ModuleMethod(ModuleBody module, int selector, Object name) {
      this.module = module;
      this.selector = selector;
      this.name = name;
   }

   public Object apply0() throws Throwable {
      CallContext ctx = new CallContext();
      return this.run(this.module.match0(this, ctx), ctx);
   }

   public Object apply1(Object arg1) throws Throwable {
      CallContext ctx = new CallContext();
      return this.run(this.module.match1(this, arg1, ctx), ctx, arg1);
   }

   public Object apply2(Object arg1, Object arg2) throws Throwable {
      CallContext ctx = new CallContext();
      return this.run(this.module.match2(this, arg1, arg2, ctx), ctx, arg1, arg2);
   }

   public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      CallContext ctx = new CallContext();
      return this.run(this.module.match4(this, arg1, arg2, arg3, arg4, ctx), ctx, arg1, arg2, arg3, arg4);
   }

   public Object applyN(Object[] args) throws Throwable {
      switch(args.length) {
      case 0:
         return this.apply0();
      case 1:
         return this.apply1(args[0]);
      case 2:
         return this.apply2(args[0], args[1]);
      case 4:
         return this.apply4(args[0], args[1], args[2], args[3]);
      // Three arguments, or more than four, are refused in this stub, unlike Kawa, whose
      // ModuleMethod also has apply3 and passes any other count on to the module's applyN.
      default:
         throw ModuleBody.refused(this);
      }
   }

   private Object run(int code, CallContext ctx, Object... args) throws Throwable {
      if(code < 0) {
         // -786431 refuses argument 1, up to -786428 for argument 4.
         int number = code + 786432;
         if(number < 1 || number > args.length) {
            throw ModuleBody.refused(this);
         }
         throw new WrongType(new ClassCastException(), String.valueOf(this.name), number, args[number - 1]);
      }
      switch(ctx.pc) {
      case 0:
         return this.module.apply0(ctx.proc);
      case 1:
         return this.module.apply1(ctx.proc, ctx.value1);
      case 2:
         return this.module.apply2(ctx.proc, ctx.value1, ctx.value2);
      default:
         return this.module.apply4(ctx.proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      }
   }
}
