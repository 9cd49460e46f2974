/*
 * Tests the first Caesar quiz. The shift is taken from the end of the task label, a whole surname
 * is encrypted, and then short, Latin and wrongly encrypted surnames are rejected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Cesar1Test {
	@Test
	public void encryptsWholeSurnameWrappingPastYa() throws Exception {
		Cesar1 applet = Applets.open(Cesar1.class);
		String task = Applets.label(applet, 2);
		// The shift is the number after the last space of the task text.
		int shift = Integer.parseInt(task.substring(task.lastIndexOf(' ') + 1));
		// A surname starting with Я forces wrapping. With a shift of 3, Я (index 32) gives (32 + 3
		// + 33) % 33 = 2, which is В.
		applet.tff.setText("ЯКОВЛЕВ");
		applet.tff1.setText(Applets.caesar("ЯКОВЛЕВ", shift));
		applet.btn.doClick();
		assertTrue(Applets.label(applet, 4).endsWith("ЯКОВЛЕВ<p>Задание по шифрованию методом Цезаря успешно выполнено"));
		assertFalse(applet.btn.isVisible());
	}

	@Test
	public void rejectsShortOrLatinSurnameAndWrongAnswer() throws Exception {
		Cesar1 applet = Applets.open(Cesar1.class);
		applet.tff.setText("ИВАН");
		applet.btn.doClick();
		assertTrue(applet.tff.getText().startsWith("Не допускается ввод фамилии длиной менее 5 букв!"));
		applet.tff.setText("IVANOV");
		applet.btn.doClick();
		assertEquals("При вводе фамилии были использованы недопустимые символы!", applet.tff.getText());
		applet.tff.setText("ИВАНОВ");
		// The unencrypted surname is entered as its own cipher.
		applet.tff1.setText("ИВАНОВ");
		applet.btn.doClick();
		// Here the error replaces the answer field's text, and btn stays visible so another try
		// can be made.
		assertEquals("Ошибка в расчетах! Перезагрузите страницу и повторите расчет", applet.tff1.getText());
		assertTrue(applet.btn.isVisible());
	}
}
