// Stand-in for Kawa's gnu.mapping.CallContext: what a matchN saved for the applyN of one call.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public ModuleMethod proc;
    /** How many of value1..value4 hold arguments. */
    public int pc;
    public Object value1, value2, value3, value4;
}
