/*
 * Tests the second Caesar quiz. A valid surname reveals the task, whose Courier New span holds a
 * ciphertext. Decrypting it with the negated shift gives a word that starts and ends with letters
 * of the surname. Empty or Latin surnames keep the quiz on the surname step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Cesar2Test {
	@Test
	public void decryptsWordWrappedInSurnameLetters() throws Exception {
		Cesar2 applet = Applets.open(Cesar2.class);
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		String task = Applets.label(applet, 2);
		int shift = Integer.parseInt(task.substring(task.lastIndexOf(' ') + 1));
		// A negative shift decrypts, and caesar's added 33 keeps the index non-negative: А (index
		// 0) with shift -3 gives (0 - 3 + 33) % 33 = 30, which is Э.
		String answer = Applets.caesar(Applets.between(task, "'Courier New'>", "</font>", 0), -shift);
		assertTrue(answer.startsWith("И") && answer.endsWith("В"));
		applet.tff1.setText(answer);
		applet.btn1.doClick();
		assertEquals("ИВАНОВ. тест №2 по шифру Цезаря выполнен", Applets.label(applet, 0));
	}

	@Test
	public void emptyOrLatinSurnameStaysOnSurnameStepThenWrongAnswerIsReported() throws Exception {
		Cesar2 applet = Applets.open(Cesar2.class);
		// Clicking with an empty surname field leaves the surname step in place rather than
		// opening the answer step.
		applet.btn.doClick();
		assertTrue(applet.tff.isVisible() && applet.btn.isVisible());
		applet.tff.setText("Petrov");
		applet.btn.doClick();
		assertEquals("При вводе фамилии были использованы недопустимые символы!", applet.tff.getText());
		assertTrue(applet.tff.isVisible() && applet.btn.isVisible());
		// The answer field and its button stay hidden until a valid surname has been entered.
		assertFalse(applet.tff1.isVisible() || applet.btn1.isVisible());
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		assertTrue(applet.tff1.isVisible());
		applet.tff1.setText("ИВАНОВ");
		applet.btn1.doClick();
		// Unlike Cesar1, this quiz reports a wrong answer in label 3 rather than in the answer
		// field.
		assertEquals("Ошибка в расчетах! Перезагрузите страницу и повторите расчет", Applets.label(applet, 3));
	}
}
