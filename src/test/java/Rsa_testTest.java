/*
 * Tests the RSA ordering quiz: clicking the six protocol steps in the right order is accepted, and
 * step numbering and the error reports are checked through the shared helper.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Rsa_testTest {
	@Test
	public void acceptsRightOrder() throws Exception {
		Rsa_test applet = Applets.open(Rsa_test.class);
		String[] names = Applets.names(applet);
		String sender = names[0], receiver = names[1];
		// The receiver must generate the key pair and send the public key before the sender can
		// encode the message.
		Applets.click(applet, receiver + " генерирует пару ключей");
		Applets.click(applet, receiver + " отправляет открытый ключ");
		Applets.click(applet, sender + " кодирует сообщение открытым ключом");
		Applets.click(applet, sender + " отправляет сообщение");
		Applets.click(applet, receiver + " декодирует сообщение закрытым ключом");
		Applets.click(applet, receiver + " читает сообщение");
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		assertEquals("ИВАНОВ! Тест на знание RSA-шифрования Вами успешно сдан!", applet.tff.getText());
		// Part 3 is the first step button, which is hidden along with the check button after
		// success.
		assertTrue(!applet.btn.isVisible() && !Applets.part(applet, 3).isVisible());
	}

	@Test
	public void onlyLastNumberComesOffThenShortSurnameAndWrongOrderAreReported() throws Exception {
		Rsa_test applet = Applets.open(Rsa_test.class);
		// With 12 step buttons, the result label sits at index 3 + 12 + 4 = 19.
		Applets.checkNumberingAndErrors(applet, 12, applet.tff, applet.btn);
	}
}
