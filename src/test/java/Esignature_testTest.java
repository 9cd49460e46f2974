/*
 * Tests the electronic-signature ordering quiz. play reads the sender and receiver names from the
 * task, clicks the step buttons by their exact texts in protocol order, then enters a surname and
 * presses check. A second test covers step numbering and the two error reports through the shared
 * helper.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Esignature_testTest {
	/** Plays the steps, the receiver hashing the message before or after decoding the signature. */
	static Esignature_test play(boolean hashFirst) throws Exception {
		Esignature_test applet = Applets.open(Esignature_test.class);
		String[] names = Applets.names(applet);
		String sender = names[0], receiver = names[1];
		Applets.click(applet, sender + " генерирует пару ключей");
		Applets.click(applet, sender + " вычисляет хеш сообщения");
		Applets.click(applet, sender + " кодирует хеш сообщения закрытым ключом");
		// The text holds two spaces before "и" because click matches button text with equals.
		Applets.click(applet, sender + " отправляет сообщение  и открытый ключ");
		String hash = receiver + " вычисляет хеш сообщения", signature = receiver + " декодирует ЭП сообщения открытым ключом";
		// The receiver may hash the message and decode the signature in either order; play takes
		// one of the two.
		Applets.click(applet, hashFirst ? hash : signature);
		Applets.click(applet, hashFirst ? signature : hash);
		Applets.click(applet, receiver + " сравнивает хеши");
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		return applet;
	}

	@Test
	public void acceptsBothOrders() throws Exception {
		// Each order gets its own freshly launched applet, so the first run's state does not
		// affect the second.
		for (boolean hashFirst : new boolean[] {true, false}) {
			Esignature_test applet = play(hashFirst);
			assertTrue(applet.tff.getText().startsWith("ИВАНОВ!"));
			assertTrue(applet.tff.getText().endsWith("Тест на знание алгоритма применения ЭП Вами успешно сдан!"));
			assertTrue(!applet.btn.isVisible() && !Applets.part(applet, 3).isVisible());
		}
	}

	@Test
	public void onlyLastNumberComesOffThenShortSurnameAndWrongOrderAreReported() throws Exception {
		Esignature_test applet = Applets.open(Esignature_test.class);
		// This quiz has 19 step buttons, so the helper reads the result label at index 3 + 19 + 4
		// = 26.
		Applets.checkNumberingAndErrors(applet, 19, applet.tff, applet.btn);
	}
}
