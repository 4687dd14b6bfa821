// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, called by matching its arguments
// in the module's matchN and running it in its applyN, both by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    /** matchN's code for a wrong type at argument n is BAD_TYPE + n. */
    private static final int BAD_TYPE = -786432;

    final ModuleBody module;
    public final int selector;
    final Object name;

    /** numArgs is Kawa's encoding of the arity; here the module's matchN alone decides. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object apply0() throws Throwable {
        return applyN(new Object[0]);
    }

    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = new CallContext();
        int code = ModuleBody.NO_MATCH;
        switch (args.length) {
            case 0: code = module.match0(this, ctx); break;
            case 1: code = module.match1(this, args[0], ctx); break;
            case 2: code = module.match2(this, args[0], args[1], ctx); break;
            case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
        }
        if (code < 0) {
            int argNo = code - BAD_TYPE;
            if (argNo > 0 && argNo <= args.length) {
                throw new WrongType(null, name.toString(), argNo, args[argNo - 1]);
            }
            throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + name);
        }
        switch (ctx.pc) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, ctx.value1);
            case 2: return module.apply2(this, ctx.value1, ctx.value2);
            default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }
}
