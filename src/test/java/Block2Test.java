/*
 * Tests the second block-permutation quiz, which runs the other way: the task shows a ciphertext
 * and a key word, and decrypt undoes the permutation. One test pins the static message and key
 * lists to a case whose ciphertext begins with a space. The other checks that a wrong answer,
 * followed by the reveal button, shows the right one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Block2Test {
	/** Decrypts the ciphertext that the task shows with the key it shows. */
	static String decrypt(Block2 applet) {
		String task = Applets.label(applet, 2);
		// The task shows spaces as underscores, so they are turned back into spaces before the
		// permutation is undone.
		String cipher = Applets.between(task, "'Arial Black'>", "</font>", 0).replace('_', ' ');
		String key = Applets.between(task, "'Arial Black'>", "</font>", task.indexOf("слово"));
		int[] order = Applets.keyOrder(key);
		char[] message = new char[cipher.length()];
		// Inverts the block reading: the letter at rank r of a block returns to position order[r].
		// With the key "ВАБ" (order [1, 2, 0]), the block "YZX" gives "XYZ". A trailing partial
		// block is not filled, and its slots keep the char value 0, which trim also removes.
		for (int block = 0; block + key.length() <= cipher.length(); block += key.length())
			for (int rank = 0; rank < order.length; rank++)
				message[block + order[rank]] = cipher.charAt(block + rank);
		return new String(message).trim();
	}

	/** With ЕВРОПА and a five-letter first word the ciphertext begins with the space after that word. */
	@Test
	public void decryptsCiphertextStartingWithSpace() throws Exception {
		// Swaps in single-entry static arrays and restores the old ones in finally, so later tests
		// see the original lists even if an assertion fails.
		String[] message = Block2.message, key = Block2.key;
		Block2.message = new String[] {"МЕСЯЦ"};
		Block2.key = new String[] {"ЕВРОПА"};
		try {
			Block2 applet = Applets.open(Block2.class);
			applet.inputField.setText("ИВАНОВ");
			applet.startButton.doClick();
			String answer = decrypt(applet);
			// ЕВРОПА has order [5, 1, 0, 3, 4, 2]. Rank 0 therefore reads position 5, the space
			// after the five-letter word, and the answer must put that space back.
			assertTrue(answer.startsWith("МЕСЯЦ "));
			applet.answerField.setText(answer);
			applet.checkButton.doClick();
			assertTrue(Applets.label(applet, 8).contains("Тест №2 по шифру блочной перестановки выполнен"));
			assertFalse(applet.checkButton.isVisible() || applet.showButton.isVisible());
		} finally {
			Block2.message = message;
			Block2.key = key;
		}
	}

	@Test
	public void wrongAnswerRevealsRightOne() throws Exception {
		Block2 applet = Applets.open(Block2.class);
		applet.inputField.setText("ИВАНОВ");
		applet.startButton.doClick();
		applet.answerField.setText("НЕВЕРНО");
		applet.checkButton.doClick();
		assertEquals("Ошибка в расчетах! Перезагрузите страницу и повторите расчет", Applets.label(applet, 3));
		applet.showButton.doClick();
		assertTrue(Applets.label(applet, 3).endsWith("<font size = +1 color = blue>" + decrypt(applet) + "</font>"));
		assertFalse(applet.answerField.isVisible() || applet.showButton.isVisible());
	}
}
