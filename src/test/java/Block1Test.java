/*
 * Tests the first block-permutation quiz. A surname click fills the task label with a message and
 * a key, each inside an Arial Black font tag. rightAnswer rebuilds the expected ciphertext from
 * that HTML, and the two tests enter either that answer or a wrong one before checking the labels
 * and the buttons.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Block1Test {
	/** Encrypts the message and key that the task shows, padding with spaces that the answer may omit at its ends. */
	static String rightAnswer(Block1 applet) {
		String task = Applets.label(applet, 2);
		String message = Applets.between(task, "'Arial Black'>", "</font>", 0);
		// The key is the first Arial Black span after the word "ключа", so the search starts there
		// instead of at 0, which would find the message again.
		String key = Applets.between(task, "'Arial Black'>", "</font>", task.indexOf("ключа"));
		int[] order = Applets.keyOrder(key);
		// Pads the message to a whole number of blocks: a 10-letter message with a 4-letter key
		// gets two spaces and becomes 12 letters long.
		while (message.length() % key.length() != 0)
			message += ' ';
		String cipher = "";
		// Each block is read in key order. For the key "ВАБ", keyOrder gives [1, 2, 0], so the
		// block "XYZ" becomes "YZX".
		for (int block = 0; block < message.length(); block += key.length())
			for (int position : order)
				cipher += message.charAt(block + position);
		// Trimming drops any padding that lands at either end of the ciphertext.
		return cipher.trim();
	}

	@Test
	public void encryptsMessageByKeyOrder() throws Exception {
		Block1 applet = Applets.open(Block1.class);
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		// rightAnswer is called only after btn has been clicked, because the task label has no
		// message or key before then.
		applet.tff1.setText(rightAnswer(applet));
		applet.btn1.doClick();
		assertTrue(Applets.label(applet, 8).contains("Тест №1 по шифру блочной перестановки выполнен"));
		assertTrue(Applets.label(applet, 0).contains("Сдавал тест ИВАНОВ"));
		assertFalse(applet.btn1.isVisible() || applet.btn2.isVisible());
	}

	@Test
	public void wrongAnswerRevealsRightOne() throws Exception {
		Block1 applet = Applets.open(Block1.class);
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		applet.tff1.setText("НЕВЕРНО");
		applet.btn1.doClick();
		assertEquals("Ошибка в расчетах! Перезагрузите страницу и повторите расчет", Applets.label(applet, 3));
		applet.btn2.doClick();
		// The revealed label shows the entered answer first and then the right one.
		assertTrue(Applets.label(applet, 3).endsWith("НЕВЕРНО</font><p>Правильный:<p><font size = +1 color = blue>" + rightAnswer(applet) + "</font>"));
		assertFalse(applet.tff1.isVisible() || applet.btn2.isVisible());
	}
}
