/*
 * Routes calls to the NewOffer form's procedures by selector number, following Kawa's ModuleBody
 * protocol. Each matchN method decides whether an N-argument ModuleMethod is known here, checks
 * argument types for some selectors, and stores the procedure and arguments in the CallContext.
 * Each applyN method switches on the same selector and runs the matching NewOffer instance method
 * or static lambda. Every instance call goes through the shared $main reference, so $main must be
 * set before any of them runs. Selectors not handled here fall through to the ModuleBody versions.
 */
package io.miredex.nbss2929.Kalinga_Technical;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state beyond $main. Selector numbers tie each match case to its apply case, so a new
 * procedure needs the same selector in both the matchN and the applyN for its argument count.
 */
public class NewOffer$frame extends ModuleBody {

    /**
     * NewOffer instance that instance-method selectors act on. It starts null, so an apply call
     * for such a selector before it is assigned throws NullPointerException. In apply1, apply2 and
     * apply4 that exception passes through rethrow unchanged.
     */
    NewOffer $main = null;

    /**
     * Accepts zero-argument calls for selectors 15 to 36, 38, 39, 41 and 42. None needs a type
     * check, so each just records the procedure and sets pc to 0. Selectors 37 and 40 are absent
     * because they take two arguments.
     */
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            case 15:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 16:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 17:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 26:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 27:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 28:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 29:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 31:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 32:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 34:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 35:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 36:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 38:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 39:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 41:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 42:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            // Any other selector is left to the ModuleBody implementation.
            default:
                return super.match0(proc, ctx);
        }
    }

    /**
     * One-argument matching. The argument is kept in ctx.value1 and pc = 1 records one stored
     * value. Selectors 3 and 5 accept only a Symbol.
     */
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3:
                // A null argument fails this instanceof test, so null is refused at matching even
                // though a plain cast of null to Symbol in apply1 would succeed.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            // Selectors 10, 11 and 12 accept any object, null included, and leave all checking to
            // the NewOffer method they reach.
            case 10:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    /**
     * Two-argument matching, where selectors 2, 3 and 6 require a Symbol first argument and the
     * rest accept any pair. Selector 3 is in match1 as well, so lookup-in-form-environment can be
     * called with one or two arguments.
     */
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch (proc.selector) {
            case 2:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 7:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 14:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 37:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 40:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    /**
     * Runs zero-argument selectors. Initialize, BackPressed, $define and Button1 Click need $main,
     * while the lambdaN entries are static and work even before $main is set. Unlike the other
     * applyN methods, this one declares throws Throwable instead of routing failures through
     * rethrow.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return NewOffer.lambda2();
            case 16:
                // $define returns nothing, so Values.empty is handed back as the no-value result,
                // as for every void call in this class.
                $main.$define();
                return Values.empty;
            case 17:
                return NewOffer.lambda3();
            case 18:
                return $main.NewOffer$Initialize();
            case 19:
                return $main.NewOffer$BackPressed();
            case 20:
                return NewOffer.lambda4();
            case 21:
                return NewOffer.lambda5();
            case 22:
                return NewOffer.lambda6();
            case 23:
                return NewOffer.lambda7();
            case 24:
                return NewOffer.lambda8();
            case 25:
                return NewOffer.lambda9();
            case 26:
                return NewOffer.lambda10();
            case 27:
                return NewOffer.lambda11();
            case 28:
                return NewOffer.lambda12();
            case 29:
                return NewOffer.lambda13();
            case 30:
                return $main.Button1$Click();
            case 31:
                return NewOffer.lambda14();
            case 32:
                return NewOffer.lambda15();
            case 33:
                return NewOffer.lambda16();
            case 34:
                return NewOffer.lambda17();
            case 35:
                return NewOffer.lambda18();
            case 36:
                return NewOffer.lambda19();
            case 38:
                return NewOffer.lambda20();
            case 39:
                return NewOffer.lambda21();
            case 41:
                return NewOffer.lambda22();
            case 42:
                return NewOffer.lambda23();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Every branch sits inside a try whose catch hands any Throwable to rethrow, so checked
     * exceptions from NewOffer methods escape even though apply1 declares none.
     */
    public Object apply1(ModuleMethod moduleMethod, Object obj) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    $main.androidLogForm(obj);
                    return Values.empty;
                // Both Symbol branches turn a ClassCastException into a WrongType naming the
                // procedure and argument position 1. A caller that skipped match1 therefore gets a
                // typed error rather than a bare cast failure, and the outer catch rethrows it
                // unchanged.
                case 3:
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "lookup-in-form-environment", 1, obj);
                    }
                    return $main.lookupInFormEnvironment(symbol);
                case 5:
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "is-bound-in-form-environment", 1, obj);
                    }
                    // The boolean result is boxed as Boolean.TRUE or Boolean.FALSE because apply
                    // methods must return an Object.
                    return ($main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE
                            : Boolean.FALSE);
                case 10:
                    $main.addToFormDoAfterCreation(obj);
                    return Values.empty;
                case 11:
                    $main.sendError(obj);
                    return Values.empty;
                case 12:
                    $main.processException(obj);
                    return Values.empty;
                default:
                    return super.apply1(moduleMethod, obj);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Mirrors apply1 for two arguments: the void helpers return Values.empty, while lookup and
     * handler results are passed back as they are.
     */
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
        try {
            switch (moduleMethod.selector) {
                case 2:
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "add-to-form-environment", 1, obj);
                    }
                    $main.addToFormEnvironment(symbol, obj2);
                    return Values.empty;
                // Same procedure as selector 3 in apply1, but obj2 is also passed, reaching the
                // two-argument lookupInFormEnvironment overload.
                case 3:
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "lookup-in-form-environment", 1, obj);
                    }
                    return $main.lookupInFormEnvironment(symbol, obj2);
                case 6:
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "add-to-global-var-environment", 1, obj);
                    }
                    $main.addToGlobalVarEnvironment(symbol, obj2);
                    return Values.empty;
                case 7:
                    $main.addToEvents(obj, obj2);
                    return Values.empty;
                case 9:
                    $main.addToGlobalVars(obj, obj2);
                    return Values.empty;
                case 14:
                    return $main.lookupHandler(obj, obj2);
                // Selectors 37 and 40 forward both event arguments unchecked to the
                // FirebaseStorage1 and Firebase_DB1 handlers, so any type check is up to those
                // methods.
                case 37:
                    return $main.FirebaseStorage1$Response(obj, obj2);
                case 40:
                    return $main.Firebase_DB1$GotValue(obj, obj2);
                default:
                    return super.apply2(moduleMethod, obj, obj2);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Four-argument matching, where selector 8 stores its arguments untyped. Selector 13 checks
     * each argument in order and stops at the first mismatch, returning a different negative code
     * for each position. A failure on arg3 therefore leaves value1 and value2 already written,
     * while proc and pc are left unchanged.
     */
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 13:
                // The expected types line up with dispatchEvent's parameters: a Component, two
                // Strings and an Object array.
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Four-argument dispatch, in which selector 13 unpacks its arguments into the types
     * dispatchEvent requires.
     */
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            switch (moduleMethod.selector) {
                case 8:
                    $main.addToComponents(obj, obj2, obj3, obj4);
                    return Values.empty;
                // Casts run in argument order, so when several arguments are wrong the WrongType
                // names the first, with its position from 1 to 4. A null value passes its cast and
                // reaches dispatchEvent as null.
                case 13:
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 1, obj);
                    }

                    String componentName;
                    try {
                        componentName = (String) obj2;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 2, obj2);
                    }

                    String eventName;
                    try {
                        eventName = (String) obj3;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 3, obj3);
                    }

                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 4, obj4);
                    }

                    // Boxed the same way as selector 5 in apply1.
                    return ($main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE
                            : Boolean.FALSE);
                default:
                    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // Because T is inferred as RuntimeException at each call site, the checked-exception rule
        // does not apply, and the original throwable leaves unchanged, WrongType included. The
        // cast to T is erased, so it cannot itself fail. The declared RuntimeException return is
        // never produced; it lets callers write throw rethrow(...) so that the branch ends there.
        throw (T) e;
    }
}
