/*
 * Runs a screen where users publish modular-power public keys to a TinyWebDB store and send
 * XOR-enciphered text, showing key values as label colours. The constructor only queues globals,
 * components and event handlers as ModuleMethods on the frame; $define, run from the form's
 * onCreate, then builds components, evaluates globals, applies properties and fires Initialize, in
 * that order. The block lambdas are static: they reach the current form through the static Screen1
 * field and keep their state in its global variable environment through get, set and call. Each
 * event enters through dispatchEvent, which runs the handler bound under "Component$Event".
 */
package valvadex.ai_ram8647.AliceAndBobColorCrypto;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// The app's one screen: the form's runtime, and the blocks that Screen1$frame routes to.
public class Screen1 extends Form
{
  // The running form, through which the static lambdas reach it.
  public static Screen1 Screen1;
  /**
   * Every ModuleMethod made by method() is applied through this frame by its selector.
   */
  Screen1$frame frame = new Screen1$frame();
  /**
   * formEnvironment holds components and "Screen1" by name, plus handlers under "Component$Event"
   * symbols; globalVarEnvironment holds each g$ value and each p$ procedure, and is what get, set
   * and call read.
   */
  HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
  /**
   * Filled only by the constructor and read by $define, each in the order its entries were added.
   */
  List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  List<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * Public so these runtime procedures can be applied from outside by selector; the name string is
   * the one reported when arguments are refused.
   */
  public final ModuleMethod android$Mnlog$Mnform = method(5, "android-log-form"), add$Mnto$Mnform$Mnenvironment = method(6, "add-to-form-environment"),
    lookup$Mnin$Mnform$Mnenvironment = method(7, "lookup-in-form-environment"), is$Mnbound$Mnin$Mnform$Mnenvironment = method(9, "is-bound-in-form-environment"),
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = method(10, "add-to-global-var-environment"), add$Mnto$Mnevents = method(11, "add-to-events"),
    add$Mnto$Mncomponents = method(12, "add-to-components"), add$Mnto$Mnglobal$Mnvars = method(13, "add-to-global-vars"),
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = method(14, "add-to-form-do-after-creation"), process$Mnexception = method(15, "process-exception"),
    dispatchEvent = method(16, "dispatchEvent"), lookup$Mnhandler = method(17, "lookup-handler"), $define = method(19, "$define");
  /**
   * Public because $define fills each field through Class.getField, which finds only public
   * fields; each field name must equal the component name queued in the constructor.
   */
  public Label LabelTitle, LabelName, LabelPrivateKey, LabelPublicKey, LabelTo, LabelMessage, LabelCipher, LabelInbox, LabelReceivedCipher,
    LabelDecryptedCaption, LabelDecrypted, LabelStatus;
  public TextBox TextBoxName, TextBoxTo, TextBoxMessage;
  public Button ButtonResetPrivateKey, ButtonPublishPublic, ButtonEncryptAndSend, ButtonRetrieveAndDecrypt;
  public TinyWebDB WebDBPublicKeyStore;
  
  // Queues each definition: its name, then the selector of its thunk or handler.
  public Screen1()
  {
    this.frame.$main = this;
    // Name and selector alternate, and $define evaluates the thunks in this order, so a g$ value
    // that used another global would see only those listed before it. A p$ entry's thunk returns a
    // ModuleMethod, which becomes that procedure's value for call().
    Object[] globals = { "g$PRIME", 20, "g$GENERATOR", 21, "g$privateKey", 22, "g$publicKey", 23, "g$OPAQUE", 24, "p$randomKey", 27,
      "p$encrypt", 32, "p$red", 35, "p$green", 38, "p$blue", 41, "p$messageTag", 44, "g$key", 45, "g$index", 46, "g$cipher", 47,
      "g$plainText", 48, "g$MESSAGE_PREFIX", 49, "g$NEED_NAME", 50, "g$NEED_RECIPIENT", 51, "g$NEW_KEYS", 52, "g$PUBLISHED", 53,
      "g$NO_KEY", 54, "g$SENT", 55, "g$NO_MESSAGE", 56, "g$DECRYPTED", 57, "g$BYTE", 58, "g$TWO_BYTES", 59, "g$NOT_FOUND", 60,
      "p$keyByte", 63, "p$mulMod", 66, "p$decrypt", 71, "p$modPow", 74, "p$send", 77 };
    for (int i = 0; i < globals.length; i += 2) {
      addToGlobalVars(Symbol.valueOf((String)globals[i]), method((Integer)globals[i + 1], null));
    }
    // Triples of class, name and init-thunk selector; $define creates them in this order, which in
    // the form's single column is also the top-to-bottom display order.
    Object[] components = { Label.class, "LabelTitle", 81, Label.class, "LabelName", 83, TextBox.class, "TextBoxName", 85,
      Label.class, "LabelPrivateKey", 87, Button.class, "ButtonResetPrivateKey", 89, Label.class, "LabelPublicKey", 92,
      Button.class, "ButtonPublishPublic", 94, Label.class, "LabelTo", 97, TextBox.class, "TextBoxTo", 99, Label.class, "LabelMessage", 101,
      TextBox.class, "TextBoxMessage", 103, Label.class, "LabelCipher", 105, Button.class, "ButtonEncryptAndSend", 107,
      Label.class, "LabelInbox", 110, Label.class, "LabelReceivedCipher", 112, Label.class, "LabelDecryptedCaption", 114,
      Label.class, "LabelDecrypted", 116, Button.class, "ButtonRetrieveAndDecrypt", 118, Label.class, "LabelStatus", 121,
      TinyWebDB.class, "WebDBPublicKeyStore", 123 };
    for (int i = 0; i < components.length; i += 3) {
      addToComponents("Screen1", components[i], components[i + 1], method((Integer)components[i + 2], null));
    }
    // Triples of component, event and handler selector; the handler is bound under component + "$"
    // + event, the same symbol lookupHandler rebuilds, so both spellings must agree.
    Object[] handlers = { "Screen1", "Initialize", 79, "ButtonResetPrivateKey", "Click", 90, "ButtonPublishPublic", "Click", 95,
      "ButtonEncryptAndSend", "Click", 108, "ButtonRetrieveAndDecrypt", "Click", 119, "WebDBPublicKeyStore", "GotValue", 124 };
    for (int i = 0; i < handlers.length; i += 3) {
      addToFormEnvironment(Symbol.valueOf(handlers[i] + "$" + handlers[i + 1]), method((Integer)handlers[i + 2], null));
      // This only queues the pair; $define hands it to EventDispatcher.
      addToEvents(handlers[i], handlers[i + 1]);
    }
    // These two thunks run last in $define, in this order, after every component's init thunk.
    addToFormDoAfterCreation(method(78, null));
    addToFormDoAfterCreation(method(18, null));
  }
  
  /**
   * Each call makes a fresh ModuleMethod on the same frame; queued thunks get a null name because
   * nothing looks them up by name.
   */
  ModuleMethod method(int selector, String name)
  {
    return new ModuleMethod(this.frame, selector, name);
  }
  
  // The form's runtime, called through the frame's selectors 5 to 19.
  public void androidLogForm(Object message)
  {
    Log.i("Screen1", String.valueOf(message));
  }
  
  public void addToFormEnvironment(Symbol name, Object object)
  {
    this.formEnvironment.put(name, object);
  }
  
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return this.formEnvironment.getOrDefault(name, defaultValue);
  }
  
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.formEnvironment.containsKey(name);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    this.globalVarEnvironment.put(name, object);
  }
  
  public void addToEvents(Object componentName, Object eventName)
  {
    this.events.add(new Object[] { componentName, eventName });
  }
  
  public void addToComponents(Object containerName, Object componentClass, Object componentName, Object initThunk)
  {
    this.components.add(new Object[] { containerName, componentClass, componentName, initThunk });
  }
  
  public void addToGlobalVars(Object name, Object thunk)
  {
    this.globalVars.add(new Object[] { name, thunk });
  }
  
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.formDoAfterCreation.add(thunk);
  }
  
  public void processException(Object exception)
  {
    // Logs first, then casts, so a non-Throwable argument is still logged before the cast fails.
    androidLogForm(exception);
    Toast.makeText(this, ((Throwable)exception).getMessage(), Toast.LENGTH_LONG).show();
  }
  
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // The component bound under componentName must be this very object; another form's component,
    // or an unknown name (lookup gives FALSE), returns false so EventDispatcher tries its next
    // registration. This keeps two open Screen1 forms, as in the two-user test, from handling each
    // other's clicks.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
      return false;
    }
    // Points the static lambdas at the form that owns the event before handler code runs; with
    // several forms open, the last form dispatched to is the one get and set use.
    Screen1 = this;
    try
    {
      ((ModuleMethod)lookupHandler(componentName, eventName)).applyN(args);
    }
    catch (Throwable e)
    {
      // A failing handler is reported but still counts as handled, so dispatch stops here.
      processException(e);
    }
    return true;
  }
  
  public Object lookupHandler(Object componentName, Object eventName)
  {
    // E.g. ("ButtonEncryptAndSend", "Click") looks up ButtonEncryptAndSend$Click; an unbound pair
    // gives FALSE, whose cast to ModuleMethod then fails inside dispatchEvent's try.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }
  
  public void $define()
  {
    // Set first, because global thunks and init thunks reach this form only through the static
    // field.
    Screen1 = this;
    // Component creation looks up each container name here, and every queued component names
    // "Screen1".
    addToFormEnvironment(Symbol.valueOf("Screen1"), this);
    try
    {
      // Each stage needs the one before: events registered, components created and assigned to
      // fields, globals evaluated, init thunks that use those fields, then the after-creation
      // thunks.
      for (Object[] event : this.events) {
        EventDispatcher.registerEventForDelegation(this, (String)event[0], (String)event[1]);
      }
      for (Object[] component : this.components) {
        // Each component class needs a public constructor taking a Form; the new instance is bound
        // in the environment and in the field of the same name.
        Object instance = ((Class<?>)component[1]).getConstructor(Form.class).newInstance(lookupInFormEnvironment(Symbol.valueOf((String)component[0])));
        addToFormEnvironment(Symbol.valueOf((String)component[2]), instance);
        Screen1.class.getField((String)component[2]).set(this, instance);
      }
      for (Object[] global : this.globalVars) {
        // A thunk's result becomes the global's value; for a p$ entry that value is a
        // ModuleMethod.
        addToGlobalVarEnvironment((Symbol)global[0], ((ModuleMethod)global[1]).apply0());
      }
      for (Object[] component : this.components) {
        ((ModuleMethod)component[3]).apply0();
      }
      for (Object thunk : this.formDoAfterCreation) {
        ((ModuleMethod)thunk).apply0();
      }
    }
    catch (Throwable e)
    {
      // Any failure skips the rest of setup, so later components, globals or properties stay
      // unset.
      processException(e);
    }
  }
  
  // The running form's globals and procedures.
  static Object get(String name)
  {
    // Reads the running form's global; an unknown name gives null.
    return Screen1.globalVarEnvironment.get(Symbol.valueOf(name));
  }
  
  static void set(String name, Object value)
  {
    // Replaces the shared value, so a procedure that sets g$key or g$index changes it for every
    // other procedure that reads it.
    Screen1.addToGlobalVarEnvironment(Symbol.valueOf(name), value);
  }
  
  static Object call(String procedure, Object... args)
    throws Throwable
  {
    // The global must hold a ModuleMethod, as every p$ entry does after $define.
    return ((ModuleMethod)get(procedure)).applyN(args);
  }
  
  static long number(Object value)
  {
    // Accepts any Number, such as the Long keys; a String or null fails the cast.
    return ((Number)value).longValue();
  }
  
  static void show(Label label, Object text, Object colour)
  {
    label.Text(String.valueOf(text));
    // Adding OPAQUE, -16777216 (0xFF000000), to a colour below 2^24 sets the alpha byte: colour 5
    // gives 0xFF000005. Keys stay below 16777213, which is under 2^24, so they fit.
    label.BackgroundColor((int)(number(get("g$OPAQUE")) + number(colour)));
  }
  
  // Sends Initialize, after Screen1's properties.
  static Object lambda2()
  {
    // Initialize goes through EventDispatcher, so it reaches Screen1$Initialize by the same
    // dispatchEvent path as a click.
    EventDispatcher.dispatchEvent(Screen1, "Initialize");
    return Values.empty;
  }
  
  // The globals' values.
  static Object lambda3()
  {
    // 16777213 is below 2^24, so every value reduced by it fits a colour and its three bytes.
    return 16777213L;
  }
  
  static Object lambda4()
  {
    // The test recomputes public keys as 5 to the private key mod 16777213.
    return 5L;
  }
  
  static Object lambda5()
  {
    return 0L;
  }
  
  static Object lambda6()
  {
    return 0L;
  }
  
  static Object lambda7()
  {
    // -16777216 is 0xFF000000 as a signed int; show adds it to make colours opaque.
    return -16777216L;
  }
  
  static Object lambda28()
  {
    return 0L;
  }
  
  static Object lambda29()
  {
    return 0L;
  }
  
  static Object lambda30()
  {
    // encrypt puts a new list here on every call, so a cipher already returned is not altered.
    return new ArrayList<Object>();
  }
  
  static Object lambda31()
  {
    return "";
  }
  
  static Object lambda32()
  {
    return "message for ";
  }
  
  static Object lambda33()
  {
    return "Type your name first.";
  }
  
  static Object lambda34()
  {
    return "Type who the message is for.";
  }
  
  static Object lambda35()
  {
    return "New keys made. Publish your public key.";
  }
  
  static Object lambda36()
  {
    return "Public key published for ";
  }
  
  static Object lambda37()
  {
    return " has not published a public key.";
  }
  
  static Object lambda38()
  {
    return "Encrypted message sent to ";
  }
  
  static Object lambda39()
  {
    return "No message waiting for ";
  }
  
  static Object lambda40()
  {
    return "Message decrypted for ";
  }
  
  static Object lambda41()
  {
    // 256 and 65536 are the divisors p$red, p$green and p$blue use to pick one byte or skip two.
    return 256L;
  }
  
  static Object lambda42()
  {
    return 65536L;
  }
  
  static Object lambda43()
  {
    return "";
  }
  
  // p$randomKey: a key in 2 .. PRIME - 2.
  static Object lambda8()
  {
    // With PRIME 16777213 the factor is 16777210, and Math.random() is below 1, so the cast gives
    // 0 .. 16777209 and the sum 2 .. 16777211.
    return 2 + (long)(Math.random() * (number(get("g$PRIME")) - 3));
  }
  
  static Object lambda10()
  {
    return lambda8();
  }
  
  static Object lambda9()
  {
    // Value thunk of p$randomKey: the global becomes a ModuleMethod on selector 26, which call()
    // applies.
    return Screen1.method(26, null);
  }
  
  // p$encrypt(message, key): each character's code XOR a byte of key.
  static Object lambda11(Object message, Object key)
    throws Throwable
  {
    set("g$key", key);
    set("g$index", 0L);
    set("g$cipher", new ArrayList<Object>());
    // Walks UTF-16 units, so a character outside the BMP is enciphered as two codes; each unit
    // goes through a one-argument ModuleMethod that reads and advances the shared g$index.
    for (char character : String.valueOf(message).toCharArray()) {
      Screen1.method(30, null).apply1(String.valueOf(character));
    }
    // Returns a list of Long codes; g$key, g$index and g$cipher are shared globals, so an encrypt
    // and a decrypt must not interleave.
    return get("g$cipher");
  }
  
  /**
   * Only a code's low eight bits change, since a key byte is 0..255. Example: key 0x123456 at
   * index 0 gives byte 0x12, so 'M' (77) becomes 77 XOR 18 = 95, and the index moves to 1, the
   * green byte 0x34.
   */
  static Object lambda12(Object character)
    throws Throwable
  {
    ((List<Object>)get("g$cipher")).add(((String)character).charAt(0) ^ number(call("p$keyByte", get("g$key"), get("g$index"))));
    set("g$index", number(get("g$index")) + 1);
    return Values.empty;
  }
  
  static Object lambda15(Object character)
    throws Throwable
  {
    return lambda12(character);
  }
  
  static Object lambda14(Object message, Object key)
    throws Throwable
  {
    return lambda11(message, key);
  }
  
  static Object lambda13()
  {
    return Screen1.method(31, null);
  }
  
  // p$red, p$green and p$blue: a colour's bytes.
  static Object lambda16(Object colour)
  {
    // E.g. 0x123456 / 65536 = 0x12, and % 256 keeps 0x12.
    return number(colour) / number(get("g$TWO_BYTES")) % number(get("g$BYTE"));
  }
  
  static Object lambda18(Object colour)
  {
    return lambda16(colour);
  }
  
  static Object lambda17()
  {
    return Screen1.method(34, null);
  }
  
  static Object lambda19(Object colour)
  {
    // E.g. 0x123456 / 256 = 0x1234, and % 256 leaves 0x34.
    return number(colour) / number(get("g$BYTE")) % number(get("g$BYTE"));
  }
  
  static Object lambda21(Object colour)
  {
    return lambda19(colour);
  }
  
  static Object lambda20()
  {
    return Screen1.method(37, null);
  }
  
  static Object lambda22(Object colour)
  {
    // E.g. 0x123456 % 256 = 0x56.
    return number(colour) % number(get("g$BYTE"));
  }
  
  static Object lambda24(Object colour)
  {
    return lambda22(colour);
  }
  
  static Object lambda23()
  {
    return Screen1.method(40, null);
  }
  
  // p$messageTag(name): where a message for name is stored.
  static Object lambda25(Object name)
  {
    // E.g. "Alice" gives "message for Alice", a tag apart from the bare name under which Alice's
    // public key is stored.
    return (String)get("g$MESSAGE_PREFIX") + name;
  }
  
  static Object lambda27(Object name)
  {
    return lambda25(name);
  }
  
  static Object lambda26()
  {
    return Screen1.method(43, null);
  }
  
  // p$keyByte(key, index): red, green or blue of key, by index mod 3.
  static Object lambda44(Object key, Object index)
    throws Throwable
  {
    // Indexes 0, 3, 6 … use red, 1, 4 … green and 2, 5 … blue, so the key's three bytes repeat
    // along the text.
    long part = number(index) % 3;
    return call(part == 0 ? "p$red" : part == 1 ? "p$green" : "p$blue", key);
  }
  
  static Object lambda46(Object key, Object index)
    throws Throwable
  {
    return lambda44(key, index);
  }
  
  static Object lambda45()
  {
    return Screen1.method(62, null);
  }
  
  // p$mulMod(a, b) = a * b mod PRIME.
  static Object lambda47(Object a, Object b)
  {
    // In modPow both factors stay below 16777213 < 2^24, so the product is under 2^48 and the long
    // cannot overflow before the %.
    return number(a) * number(b) % number(get("g$PRIME"));
  }
  
  static Object lambda49(Object a, Object b)
  {
    return lambda47(a, b);
  }
  
  static Object lambda48()
  {
    return Screen1.method(65, null);
  }
  
  // p$decrypt(cipher, key): each number XOR a byte of key is a character.
  static Object lambda50(Object cipher, Object key)
    throws Throwable
  {
    set("g$key", key);
    set("g$index", 0L);
    set("g$plainText", "");
    // The cipher must be a List of numbers, as send stores it; the index restarts at 0 so the key
    // bytes line up with encrypt's.
    for (Object code : (List<?>)cipher) {
      Screen1.method(69, null).apply1(code);
    }
    return get("g$plainText");
  }
  
  /**
   * XOR with the same key byte undoes encrypt: 95 XOR 18 = 77, 'M' again.
   */
  static Object lambda51(Object code)
    throws Throwable
  {
    set("g$plainText", (String)get("g$plainText") + (char)(number(code) ^ number(call("p$keyByte", get("g$key"), get("g$index")))));
    set("g$index", number(get("g$index")) + 1);
    return Values.empty;
  }
  
  static Object lambda54(Object code)
    throws Throwable
  {
    return lambda51(code);
  }
  
  static Object lambda53(Object cipher, Object key)
    throws Throwable
  {
    return lambda50(cipher, key);
  }
  
  static Object lambda52()
  {
    return Screen1.method(70, null);
  }
  
  // p$modPow(base, exponent): square and multiply.
  static Object lambda55(Object base, Object exponent)
    throws Throwable
  {
    // An exponent of 0 or below skips the loop and gives 1. Trace 5^6: rest 6 squares base to 25;
    // rest 3 sets result 25, base 625; rest 1 sets result 15625; rest 0 stops.
    Object result = 1L;
    long rest = number(exponent);
    while (rest > 0) {
      // Reads the exponent's bits from lowest to highest, multiplying in base^(2^i) for each set
      // bit.
      if (rest % 2 == 1) {
        result = call("p$mulMod", result, base);
      }
      base = call("p$mulMod", base, base);
      rest /= 2;
    }
    return result;
  }
  
  static Object lambda58(Object base, Object exponent)
    throws Throwable
  {
    return lambda55(base, exponent);
  }
  
  static Object lambda57()
  {
    return Screen1.method(73, null);
  }
  
  // p$send(recipient, publicKey): ElGamal, [GENERATOR^k, message enciphered by publicKey^k].
  static Object lambda60(Object recipient, Object publicKey)
    throws Throwable
  {
    // k is fresh for each message, so two sends of the same text give different c1 and shared
    // keys.
    Object k = call("p$randomKey");
    Object c1 = call("p$modPow", get("g$GENERATOR"), k);
    // publicKey^k equals GENERATOR^(privateKey·k), which the recipient rebuilds as c1^privateKey
    // in GotValue.
    Object shared = call("p$modPow", publicKey, k);
    Object cipher = call("p$encrypt", Screen1.TextBoxMessage.Text(), shared);
    // A tag holds one value, so a later message to the same recipient replaces this pair.
    Screen1.WebDBPublicKeyStore.StoreValue((String)call("p$messageTag", recipient), Arrays.asList(c1, cipher));
    // The shared key becomes this label's colour, the same colour the recipient's
    // LabelReceivedCipher gets.
    show(Screen1.LabelCipher, cipher, shared);
    Screen1.LabelStatus.Text((String)get("g$SENT") + recipient);
    return Values.empty;
  }
  
  static Object lambda63(Object recipient, Object publicKey)
    throws Throwable
  {
    return lambda60(recipient, publicKey);
  }
  
  static Object lambda62()
  {
    return Screen1.method(76, null);
  }
  
  // Screen1's properties.
  static Object lambda65()
  {
    Screen1.Title("Alice and Bob Color Crypto");
    return Values.empty;
  }
  
  // The components' properties; each init thunk hands on to the lambda before it.
  static Object lambda66()
  {
    Screen1.LabelTitle.Text("Alice and Bob Color Crypto");
    return Values.empty;
  }
  
  static Object lambda67()
  {
    return lambda66();
  }
  
  static Object lambda68()
  {
    Screen1.LabelName.Text("Your name:");
    return Values.empty;
  }
  
  static Object lambda69()
  {
    return lambda68();
  }
  
  static Object lambda70()
  {
    Screen1.TextBoxName.Hint("Alice or Bob");
    return Values.empty;
  }
  
  static Object lambda71()
  {
    return lambda70();
  }
  
  static Object lambda72()
  {
    Screen1.LabelPrivateKey.Text("Private key");
    return Values.empty;
  }
  
  static Object lambda73()
  {
    return lambda72();
  }
  
  static Object lambda74()
  {
    Screen1.ButtonResetPrivateKey.Text("Reset Private Key");
    return Values.empty;
  }
  
  static Object lambda75()
  {
    return lambda74();
  }
  
  static Object lambda76()
  {
    Screen1.LabelPublicKey.Text("Public key");
    return Values.empty;
  }
  
  static Object lambda77()
  {
    return lambda76();
  }
  
  static Object lambda78()
  {
    Screen1.ButtonPublishPublic.Text("Publish Public Key");
    return Values.empty;
  }
  
  static Object lambda79()
  {
    return lambda78();
  }
  
  static Object lambda80()
  {
    Screen1.LabelTo.Text("Send to:");
    return Values.empty;
  }
  
  static Object lambda81()
  {
    return lambda80();
  }
  
  static Object lambda82()
  {
    Screen1.TextBoxTo.Hint("Their name");
    return Values.empty;
  }
  
  static Object lambda83()
  {
    return lambda82();
  }
  
  static Object lambda84()
  {
    Screen1.LabelMessage.Text("Message:");
    return Values.empty;
  }
  
  static Object lambda85()
  {
    return lambda84();
  }
  
  static Object lambda86()
  {
    Screen1.TextBoxMessage.Hint("Your secret message");
    return Values.empty;
  }
  
  static Object lambda87()
  {
    return lambda86();
  }
  
  static Object lambda88()
  {
    Screen1.LabelCipher.Text("Encrypted message");
    return Values.empty;
  }
  
  static Object lambda89()
  {
    return lambda88();
  }
  
  static Object lambda90()
  {
    Screen1.ButtonEncryptAndSend.Text("Encrypt and Send");
    return Values.empty;
  }
  
  static Object lambda91()
  {
    return lambda90();
  }
  
  static Object lambda92()
  {
    Screen1.LabelInbox.Text("Message for you:");
    return Values.empty;
  }
  
  static Object lambda93()
  {
    return lambda92();
  }
  
  static Object lambda94()
  {
    Screen1.LabelReceivedCipher.Text("");
    return Values.empty;
  }
  
  static Object lambda95()
  {
    return lambda94();
  }
  
  static Object lambda96()
  {
    Screen1.LabelDecryptedCaption.Text("Decrypted:");
    return Values.empty;
  }
  
  static Object lambda97()
  {
    return lambda96();
  }
  
  static Object lambda98()
  {
    Screen1.LabelDecrypted.Text("");
    return Values.empty;
  }
  
  static Object lambda99()
  {
    return lambda98();
  }
  
  static Object lambda100()
  {
    Screen1.ButtonRetrieveAndDecrypt.Text("Retrieve and Decrypt");
    return Values.empty;
  }
  
  static Object lambda101()
  {
    return lambda100();
  }
  
  static Object lambda102()
  {
    Screen1.LabelStatus.Text("");
    return Values.empty;
  }
  
  static Object lambda103()
  {
    return lambda102();
  }
  
  static Object lambda104()
  {
    // Must be set before any StoreValue or GetValue; init thunks run before Initialize, which
    // ensures it. Every TinyWebDB with this ServiceURL sees the same entries, which is how two
    // open screens exchange keys.
    Screen1.WebDBPublicKeyStore.ServiceURL("AliceAndBobColorCrypto");
    return Values.empty;
  }
  
  static Object lambda105()
  {
    return lambda104();
  }
  
  // The event handlers.
  public Object Screen1$Initialize()
    throws Throwable
  {
    // Initialize makes the first key pair by running the reset handler directly.
    return ButtonResetPrivateKey$Click();
  }
  
  public Object ButtonResetPrivateKey$Click()
    throws Throwable
  {
    set("g$privateKey", call("p$randomKey"));
    set("g$publicKey", call("p$modPow", get("g$GENERATOR"), get("g$privateKey")));
    // Each key is shown twice: as text and as the label's colour, both from the same value.
    show(this.LabelPrivateKey, get("g$privateKey"), get("g$privateKey"));
    show(this.LabelPublicKey, get("g$publicKey"), get("g$publicKey"));
    this.LabelStatus.Text((String)get("g$NEW_KEYS"));
    return Values.empty;
  }
  
  public Object ButtonPublishPublic$Click()
  {
    String name = this.TextBoxName.Text();
    if (name.isEmpty()) {
      this.LabelStatus.Text((String)get("g$NEED_NAME"));
    } else {
      // Stored under the bare name, replacing any key published earlier for it.
      this.WebDBPublicKeyStore.StoreValue(name, get("g$publicKey"));
      this.LabelStatus.Text((String)get("g$PUBLISHED") + name);
    }
    return Values.empty;
  }
  
  public Object ButtonEncryptAndSend$Click()
  {
    String recipient = this.TextBoxTo.Text();
    if (recipient.isEmpty()) {
      this.LabelStatus.Text((String)get("g$NEED_RECIPIENT"));
    } else {
      // Only a lookup: encryption happens once the key arrives in WebDBPublicKeyStore$GotValue,
      // which then calls p$send.
      this.WebDBPublicKeyStore.GetValue(recipient);
    }
    return Values.empty;
  }
  
  public Object ButtonRetrieveAndDecrypt$Click()
    throws Throwable
  {
    String name = this.TextBoxName.Text();
    if (name.isEmpty()) {
      this.LabelStatus.Text((String)get("g$NEED_NAME"));
    } else {
      // The reply to this lookup arrives in WebDBPublicKeyStore$GotValue.
      this.WebDBPublicKeyStore.GetValue((String)call("p$messageTag", name));
    }
    return Values.empty;
  }
  
  public Object WebDBPublicKeyStore$GotValue(Object tag, Object value)
    throws Throwable
  {
    String name = this.TextBoxName.Text();
    // Both lookups reply through this one event, told apart by tag: the user's own message tag
    // means a message; any other tag is taken as a recipient name whose public key was asked for.
    // E.g. with name "Alice", tag "message for Alice" decrypts and tag "Bob" sends to Bob.
    if (tag.equals(call("p$messageTag", name))) {
      if (value.equals(get("g$NOT_FOUND"))) {
        this.LabelStatus.Text((String)get("g$NO_MESSAGE") + name);
      } else {
        List<?> message = (List<?>)value;
        // c1^privateKey gives the sender's shared key only with the private key whose public key
        // was published; after a reset, older messages no longer decrypt to the sent text.
        Object shared = call("p$modPow", message.get(0), get("g$privateKey"));
        show(this.LabelReceivedCipher, message.get(1), shared);
        this.LabelDecrypted.Text((String)call("p$decrypt", message.get(1), shared));
        this.LabelStatus.Text((String)get("g$DECRYPTED") + name);
      }
    } else if (value.equals(get("g$NOT_FOUND"))) {
      // Here tag is the recipient's name, e.g. "Nobody has not published a public key."
      this.LabelStatus.Text(tag + (String)get("g$NO_KEY"));
    } else {
      // value is the recipient's published public key.
      call("p$send", tag, value);
    }
    return Values.empty;
  }
}
