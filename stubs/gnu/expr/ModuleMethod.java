// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, called by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  final ModuleBody module;
  public final int selector;
  final Object name;
  
  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }
  
  public Object apply0()
    throws Throwable
  {
    return applyN(new Object[0]);
  }
  
  public Object apply1(Object value)
    throws Throwable
  {
    return applyN(new Object[] { value });
  }
  
  public Object applyN(Object[] args)
    throws Throwable
  {
    CallContext context = new CallContext();
    int code = ModuleBody.NO_MATCH;
    // Only zero, one, two or four arguments are matched; Kawa also matches three or more through
    // match3 and matchN.
    switch (args.length)
    {
    case 0: 
      code = this.module.match0(this, context);
      break;
    case 1: 
      code = this.module.match1(this, args[0], context);
      break;
    case 2: 
      code = this.module.match2(this, args[0], args[1], context);
      break;
    case 4: 
      code = this.module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    }
    if (code >= -786431 && code < 0) {
      throw new WrongType(null, String.valueOf(this.name), code + 786432, args[code + 786431]);
    }
    if (code < 0) {
      throw new IllegalArgumentException("wrong number of arguments to " + this.name);
    }
    switch (context.pc)
    {
    case 0: 
      return this.module.apply0(this);
    case 1: 
      return this.module.apply1(this, context.value1);
    case 2: 
      return this.module.apply2(this, context.value1, context.value2);
    default: 
      return this.module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
