/*
 * Drives Screen1 under Robolectric, where building the activity runs $define, so each test starts
 * with components, properties and the key pair from Initialize. Open screens share the TinyWebDB
 * entries kept for one ServiceURL, letting one screen send and another decrypt. The checks compare
 * label text and background colours with values computed independently.
 */
package valvadex.ai_ram8647.AliceAndBobColorCrypto;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;
import gnu.mapping.WrongType;
import java.math.BigInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test
{
  static Screen1 open()
  {
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }
  
  static String text(TextView view)
  {
    return view.getText().toString();
  }
  
  static int colour(TextView label)
  {
    return ((ColorDrawable)label.getBackground()).getColor();
  }
  
  static void assertKeyPair(Screen1 screen)
  {
    long privateKey = Long.parseLong(text(screen.LabelPrivateKey));
    // Recomputes the public key with BigInteger from the shown private key, using the same
    // generator 5 and modulus 16777213.
    long publicKey = BigInteger.valueOf(5).modPow(BigInteger.valueOf(privateKey), BigInteger.valueOf(16777213)).longValue();
    assertEquals(publicKey + "", text(screen.LabelPublicKey));
    // The label colour is 0xFF000000 plus the key; since a key is below 2^24, that sum equals this
    // OR.
    assertEquals(0xFF000000 | privateKey, colour(screen.LabelPrivateKey));
    assertEquals(0xFF000000 | publicKey, colour(screen.LabelPublicKey));
  }
  
  @Test
  public void startsWithItsComponentsAndAKeyPair()
  {
    Screen1 screen = open();
    assertEquals("Alice and Bob Color Crypto", screen.getTitle());
    // Twelve labels, three text boxes and four buttons share the column; TinyWebDB is not a view,
    // so the count is 19.
    assertEquals(19, ((ViewGroup)screen.LabelTitle.getParent()).getChildCount());
    assertKeyPair(screen);
  }
  
  @Test
  public void resetMakesANewConsistentPair()
  {
    Screen1 screen = open();
    String before = text(screen.LabelPrivateKey);
    screen.ButtonResetPrivateKey.performClick();
    assertNotEquals(before, text(screen.LabelPrivateKey));
    assertKeyPair(screen);
  }
  
  @Test
  public void aliceReadsWhatBobSent()
  {
    // Two activities stand for two users; both reach the same store because each sets the same
    // ServiceURL.
    Screen1 alice = open(), bob = open();
    alice.TextBoxName.setText("Alice");
    alice.ButtonPublishPublic.performClick();
    bob.TextBoxTo.setText("Alice");
    bob.TextBoxMessage.setText("Meet at noon");
    bob.ButtonEncryptAndSend.performClick();
    assertEquals("Encrypted message sent to Alice", text(bob.LabelStatus));
    alice.ButtonRetrieveAndDecrypt.performClick();
    assertEquals("Meet at noon", text(alice.LabelDecrypted));
    // Both sides colour their cipher label with the shared key, so equal colours mean equal shared
    // keys.
    assertEquals(colour(bob.LabelCipher), colour(alice.LabelReceivedCipher));
  }
  
  @Test
  public void tellsWhatIsMissing()
  {
    Screen1 screen = open();
    screen.ButtonPublishPublic.performClick();
    assertEquals("Type your name first.", text(screen.LabelStatus));
    screen.ButtonEncryptAndSend.performClick();
    assertEquals("Type who the message is for.", text(screen.LabelStatus));
    screen.TextBoxTo.setText("Nobody");
    screen.ButtonEncryptAndSend.performClick();
    // No key was ever stored under "Nobody", so the not-found branch names the tag.
    assertEquals("Nobody has not published a public key.", text(screen.LabelStatus));
    screen.TextBoxName.setText("Carol");
    screen.ButtonRetrieveAndDecrypt.performClick();
    assertEquals("No message waiting for Carol", text(screen.LabelStatus));
  }
  
  @Test
  public void formProceduresGoThroughTheFrame()
    throws Throwable
  {
    Screen1 screen = open();
    // A String where dispatchEvent's fourth argument should be an Object[] is refused before the
    // call, as a WrongType naming argument 4.
    WrongType wrong = assertThrows(WrongType.class, () -> screen.dispatchEvent.applyN(new Object[] { screen, "Screen1", "Initialize", "x" }));
    assertTrue(wrong.getMessage().contains("#4 (x) to 'dispatchEvent'"));
    String before = text(screen.LabelPrivateKey);
    screen.dispatchEvent.applyN(new Object[] { screen.ButtonResetPrivateKey, "ButtonResetPrivateKey", "Click", new Object[0] });
    assertNotEquals(before, text(screen.LabelPrivateKey));
    // processException shows the exception's message in a toast.
    screen.process$Mnexception.applyN(new Object[] { new IllegalStateException("Something broke") });
    assertEquals("Something broke", ShadowToast.getTextOfLatestToast());
  }
}
