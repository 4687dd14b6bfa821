// Stand-in for Kawa's gnu.expr.ModuleBody: a module whose frame matches and applies its procedures by
// selector. Here every call is refused or fails; a frame overrides the selectors it defines.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** Refused for the wrong number of arguments. */
    static final int NO_MATCH = -983040;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw undefined(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) {
        throw undefined(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        throw undefined(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        throw undefined(proc);
    }

    private static RuntimeException undefined(ModuleMethod proc) {
        return new UnsupportedOperationException("no procedure " + proc.name + " in " + proc.module);
    }
}
