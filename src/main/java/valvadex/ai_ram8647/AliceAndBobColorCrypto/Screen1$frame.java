/*
 * Routes calls to Screen1's procedures by the numeric selector carried on each ModuleMethod. For a
 * call with N arguments, matchN checks that the selector is one it handles and validates argument
 * types where needed. It then stores the procedure, its arguments and pc = N in the CallContext
 * and returns 0. The matching applyN then calls the static Screen1 lambda, or the Screen1 instance
 * method through $main, tied to that selector. Selectors not listed fall through to the ModuleBody
 * superclass. Each arity's match and apply switches must list the same selectors, because a
 * selector accepted by matchN but absent from applyN would reach the superclass's applyN instead.
 */
package valvadex.ai_ram8647.AliceAndBobColorCrypto;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody
{
  /**
   * The Screen1 instance used for every instance-method call below, such as Initialize, the button
   * Click handlers and the form-environment helpers. It is never assigned in this class and is
   * dereferenced without a null check, so it must be set before any such selector is applied.
   */
  Screen1 $main;
  
  /**
   * Accepts zero-argument calls by recording only the procedure and pc 0, since there are no
   * arguments to store or check. Each listed case, grouped or written out separately, does exactly
   * the same thing.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      // Selectors not listed here are left for ModuleBody to accept or reject.
      return super.match0(method, context);
    case 77: 
    case 78: 
    case 79: 
    case 80: 
    case 81: 
    case 82: 
    case 83: 
    case 84: 
    case 85: 
    case 86: 
    case 87: 
    case 88: 
    case 89: 
    case 90: 
    case 91: 
    case 92: 
    case 93: 
    case 94: 
    case 95: 
    case 96: 
    case 97: 
    case 98: 
    case 99: 
    case 100: 
    case 101: 
    case 102: 
    case 103: 
    case 104: 
    case 105: 
    case 106: 
    case 107: 
    case 108: 
    case 109: 
    case 110: 
    case 111: 
    case 112: 
    case 113: 
    case 114: 
    case 115: 
    case 116: 
    case 117: 
    case 118: 
    case 119: 
    case 120: 
    case 121: 
    case 122: 
    case 123: 
    case 18: 
      // The apply0 path reads context.proc, so it must be set before returning 0 to signal a
      // match.
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 63: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 66: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 71: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 74: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Accepts one-argument calls. Selectors 7 and 9 require a Symbol; the other listed selectors
   * take any value. On acceptance the value is stored in value1 with pc 1.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, value, context);
    case 7: 
    case 9: 
      if (!(value instanceof Symbol)) {
        // A nonzero return rejects the call. This code marks the first argument as the wrong type
        // and is reused for the first argument in match2 and match4.
        return -786431;
      }
      break;
    case 42: 
    case 43: 
    case 67: 
    case 69: 
    case 28: 
    case 30: 
    case 33: 
    case 34: 
    case 36: 
    case 37: 
    case 39: 
    case 40: 
    case 5: 
    case 14: 
    case 15: 
      // These selectors need no type check and go straight to storing the argument.
      break;
    }
    context.value1 = value;
    context.proc = method;
    context.pc = 1;
    return 0;
  }
  
  /**
   * Only value1 is type-checked, and only for selectors 6, 7 and 10, which treat it as a Symbol.
   * value2 is stored untouched for every selector.
   */
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, value1, value2, context);
    case 6: 
    case 7: 
    case 10: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      break;
    case 62: 
    case 64: 
    case 29: 
    case 31: 
    case 61: 
    case 65: 
    case 68: 
    case 70: 
    case 72: 
    case 73: 
    case 75: 
    case 76: 
    case 11: 
    case 13: 
    case 17: 
    case 124: 
      break;
    }
    context.value1 = value1;
    context.value2 = value2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }
  
  /**
   * Selector 12 stores four arguments without checks. Selector 16 checks the arguments in order
   * (Component, String, String, Object[]) and writes each into the context as soon as it passes.
   * If, say, the third argument fails, value1 and value2 are already stored when -786429 is
   * returned.
   */
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    if (method.selector == 12)
    {
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    if (method.selector == 16)
    {
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        // The rejection code rises by one per argument position: -786431 for the first argument,
        // -786430 for the second, -786429 for the third and -786428 for the fourth.
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    // Any other four-argument selector is decided by the superclass.
    return super.match4(method, value1, value2, value3, value4, context);
  }
  
  /**
   * Runs the zero-argument procedure for a selector accepted by match0. Most cases call a static
   * Screen1 lambda. Selectors 79, 90, 95, 108 and 119 call Initialize and four button Click
   * handlers on $main, and 19 runs $define.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 77: 
      return Screen1.lambda62();
    case 78: 
      return Screen1.lambda65();
    case 79: 
      return this.$main.Screen1$Initialize();
    case 80: 
      return Screen1.lambda66();
    case 81: 
      return Screen1.lambda67();
    case 82: 
      return Screen1.lambda68();
    case 83: 
      return Screen1.lambda69();
    case 84: 
      return Screen1.lambda70();
    case 85: 
      return Screen1.lambda71();
    case 86: 
      return Screen1.lambda72();
    case 87: 
      return Screen1.lambda73();
    case 88: 
      return Screen1.lambda74();
    case 89: 
      return Screen1.lambda75();
    case 90: 
      return this.$main.ButtonResetPrivateKey$Click();
    case 91: 
      return Screen1.lambda76();
    case 92: 
      return Screen1.lambda77();
    case 93: 
      return Screen1.lambda78();
    case 94: 
      return Screen1.lambda79();
    case 95: 
      return this.$main.ButtonPublishPublic$Click();
    case 96: 
      return Screen1.lambda80();
    case 97: 
      return Screen1.lambda81();
    case 98: 
      return Screen1.lambda82();
    case 99: 
      return Screen1.lambda83();
    case 100: 
      return Screen1.lambda84();
    case 101: 
      return Screen1.lambda85();
    case 102: 
      return Screen1.lambda86();
    case 103: 
      return Screen1.lambda87();
    case 104: 
      return Screen1.lambda88();
    case 105: 
      return Screen1.lambda89();
    case 106: 
      return Screen1.lambda90();
    case 107: 
      return Screen1.lambda91();
    case 108: 
      return this.$main.ButtonEncryptAndSend$Click();
    case 109: 
      return Screen1.lambda92();
    case 110: 
      return Screen1.lambda93();
    case 111: 
      return Screen1.lambda94();
    case 112: 
      return Screen1.lambda95();
    case 113: 
      return Screen1.lambda96();
    case 114: 
      return Screen1.lambda97();
    case 115: 
      return Screen1.lambda98();
    case 116: 
      return Screen1.lambda99();
    case 117: 
      return Screen1.lambda100();
    case 118: 
      return Screen1.lambda101();
    case 119: 
      return this.$main.ButtonRetrieveAndDecrypt$Click();
    case 120: 
      return Screen1.lambda102();
    case 121: 
      return Screen1.lambda103();
    case 122: 
      return Screen1.lambda104();
    case 123: 
      return Screen1.lambda105();
    case 18: 
      return Screen1.lambda2();
    case 19: 
      // The result of $define is not passed back. Values.empty is returned instead, as for the
      // other calls here whose result is dropped.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Screen1.lambda3();
    case 21: 
      return Screen1.lambda4();
    case 22: 
      return Screen1.lambda5();
    case 23: 
      return Screen1.lambda6();
    case 24: 
      return Screen1.lambda7();
    case 25: 
      return Screen1.lambda8();
    // Lambda numbers do not follow selector order: 26 calls lambda10 while 27 calls lambda9. The
    // mapping has to be read case by case when adding or moving a selector.
    case 26: 
      return Screen1.lambda10();
    case 27: 
      return Screen1.lambda9();
    case 32: 
      return Screen1.lambda13();
    case 35: 
      return Screen1.lambda17();
    case 38: 
      return Screen1.lambda20();
    case 41: 
      return Screen1.lambda23();
    case 44: 
      return Screen1.lambda26();
    case 45: 
      return Screen1.lambda28();
    case 46: 
      return Screen1.lambda29();
    case 47: 
      return Screen1.lambda30();
    case 48: 
      return Screen1.lambda31();
    case 49: 
      return Screen1.lambda32();
    case 50: 
      return Screen1.lambda33();
    case 51: 
      return Screen1.lambda34();
    case 52: 
      return Screen1.lambda35();
    case 53: 
      return Screen1.lambda36();
    case 54: 
      return Screen1.lambda37();
    case 55: 
      return Screen1.lambda38();
    case 56: 
      return Screen1.lambda39();
    case 57: 
      return Screen1.lambda40();
    case 58: 
      return Screen1.lambda41();
    case 59: 
      return Screen1.lambda42();
    case 60: 
      return Screen1.lambda43();
    case 63: 
      return Screen1.lambda45();
    case 66: 
      return Screen1.lambda48();
    case 71: 
      return Screen1.lambda52();
    case 74: 
      return Screen1.lambda57();
    }
  }
  
  /**
   * Runs one-argument procedures. For selectors 7 and 9 the Symbol cast repeats the check in
   * match1. A call that skips matching therefore still fails with a WrongType naming the procedure
   * and argument 1, not a bare ClassCastException.
   */
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, value);
    case 42: 
      return Screen1.lambda25(value);
    case 43: 
      return Screen1.lambda27(value);
    case 67: 
      return Screen1.lambda51(value);
    case 69: 
      return Screen1.lambda54(value);
    case 28: 
      return Screen1.lambda12(value);
    case 30: 
      return Screen1.lambda15(value);
    case 33: 
      return Screen1.lambda16(value);
    case 34: 
      return Screen1.lambda18(value);
    case 36: 
      return Screen1.lambda19(value);
    case 37: 
      return Screen1.lambda21(value);
    case 39: 
      return Screen1.lambda22(value);
    case 40: 
      return Screen1.lambda24(value);
    case 5: 
      // androidLogForm, addToFormDoAfterCreation and processException results are not used here;
      // Values.empty is returned as the procedure's value.
      this.$main.androidLogForm(value);
      return Values.empty;
    case 14: 
      this.$main.addToFormDoAfterCreation(value);
      return Values.empty;
    case 7: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 9: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, value);
      }
      // The Java boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE so an Object can be
      // returned.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 15: 
      this.$main.processException(value);
      return Values.empty;
    }
  }
  
  /**
   * Runs two-argument procedures. Selector 7 appears here as well as in apply1; with two arguments
   * it reaches the two-argument lookupInFormEnvironment, with value2 passed through unchecked.
   */
  public Object apply2(ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, value1, value2);
    case 62: 
      return Screen1.lambda46(value1, value2);
    case 64: 
      return Screen1.lambda47(value1, value2);
    case 29: 
      return Screen1.lambda11(value1, value2);
    case 31: 
      return Screen1.lambda14(value1, value2);
    case 61: 
      return Screen1.lambda44(value1, value2);
    case 65: 
      return Screen1.lambda49(value1, value2);
    case 68: 
      return Screen1.lambda50(value1, value2);
    case 70: 
      return Screen1.lambda53(value1, value2);
    case 72: 
      return Screen1.lambda55(value1, value2);
    case 73: 
      return Screen1.lambda58(value1, value2);
    case 75: 
      return Screen1.lambda60(value1, value2);
    case 76: 
      return Screen1.lambda63(value1, value2);
    case 6: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        // WrongType carries the procedure name and argument index 1, so the error identifies which
        // parameter failed.
        throw new WrongType(e, "add-to-form-environment", 1, value1);
      }
      this.$main.addToFormEnvironment(symbol, value2);
      return Values.empty;
    }
    case 11: 
      this.$main.addToEvents(value1, value2);
      return Values.empty;
    case 13: 
      this.$main.addToGlobalVars(value1, value2);
      return Values.empty;
    case 17: 
      // Returns whatever lookupHandler returns for the two values, unlike the neighbouring cases
      // that return Values.empty.
      return this.$main.lookupHandler(value1, value2);
    case 10: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        // The name reported here differs from case 6 so errors point at the procedure that was
        // actually called.
        throw new WrongType(e, "add-to-global-var-environment", 1, value1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, value2);
      return Values.empty;
    }
    case 124: 
      // Forwards both values to the WebDBPublicKeyStore GotValue handler on $main and returns its
      // result.
      return this.$main.WebDBPublicKeyStore$GotValue(value1, value2);
    case 7: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value1);
      }
      return this.$main.lookupInFormEnvironment(symbol, value2);
    }
    }
  }
  
  /**
   * Runs four-argument procedures. Selector 12 passes all four values straight to addToComponents.
   * Selector 16 casts each argument in order, and the first failed cast throws WrongType with that
   * argument's position (1 to 4), so dispatchEvent is reached only when all four casts succeed.
   */
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    if (method.selector == 12)
    {
      this.$main.addToComponents(value1, value2, value3, value4);
      return Values.empty;
    }
    if (method.selector == 16)
    {
      Component component;
      try
      {
        component = (Component)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, value1);
      }
      String componentName;
      try
      {
        componentName = (String)value2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, value2);
      }
      String eventName;
      try
      {
        eventName = (String)value3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, value3);
      }
      Object[] args;
      try
      {
        args = (Object[])value4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, value4);
      }
      // dispatchEvent's boolean is boxed to Boolean.TRUE or Boolean.FALSE for the Object return.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    // Four-argument selectors other than 12 and 16 are handled by the superclass.
    return super.apply4(method, value1, value2, value3, value4);
  }
}
