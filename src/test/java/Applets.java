import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Opens the applets through the launcher and reaches their components in the order init() adds
 * them to the applet's panel.
 */
class Applets {
	static final String ALPHABET = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";

	static <T extends JApplet> T open(Class<T> type) throws Exception {
		return type.cast(AppletLauncher.launch(type.getName()));
	}

	static Component part(JApplet applet, int index) {
		return ((JPanel) applet.getContentPane().getComponent(0)).getComponent(index);
	}

	static String label(JApplet applet, int index) {
		return ((JLabel) part(applet, index)).getText();
	}

	/** Clicks the button of the applet's panel whose text is exactly text. */
	static void click(JApplet applet, String text) {
		for (Component c : ((JPanel) applet.getContentPane().getComponent(0)).getComponents()) {
			if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text)) {
				((AbstractButton) c).doClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The sender, named first in the task, and the receiver, named on a step button after it. */
	static String[] names(JApplet applet) {
		String sender = label(applet, 0).substring(0, label(applet, 0).indexOf(' '));
		for (int index = 3; ; index++) {
			String step = ((AbstractButton) part(applet, index)).getText();
			if (!step.startsWith(sender + " "))
				return new String[] {sender, step.substring(0, step.indexOf(' '))};
		}
	}

	/**
	 * Numbers all count step buttons of an ordering quiz, checks that only the last number comes off
	 * (numbers reach two digits), then that a short surname and a wrong order are reported.
	 */
	static void checkNumberingAndErrors(JApplet applet, int count, JTextField surname, AbstractButton check) {
		AbstractButton[] steps = new AbstractButton[count];
		for (int i = 0; i < count; i++) {
			steps[i] = (AbstractButton) part(applet, 3 + i);
			steps[i].doClick();
		}
		steps[0].doClick();
		steps[count - 2].doClick();
		assertTrue(steps[0].getText().startsWith("1-е действие:") && steps[count - 2].getText().startsWith((count - 1) + "-е действие:"));
		steps[count - 1].doClick();
		steps[count - 2].doClick();
		assertTrue(!steps[count - 1].getText().contains(":") && !steps[count - 2].getText().contains(":"));
		surname.setText("ИВАН");
		check.doClick();
		assertEquals("Не допускается ввод фамилии длиной менее 5 букв!", surname.getText());
		surname.setText("ИВАНОВ");
		check.doClick();
		// The result label follows the steps and the surname label, field, hidden key field and check button.
		assertEquals("Неверно!", label(applet, 3 + count + 4));
	}

	/** Moves each letter of text shift places along the alphabet, wrapping past Я; a negative shift decrypts. */
	static String caesar(String text, int shift) {
		String result = "";
		for (char letter : text.toCharArray())
			result += ALPHABET.charAt((ALPHABET.indexOf(letter) + shift + 33) % 33);
		return result;
	}

	/** Key positions in the order the block permutation reads them: by letter, equal letters left to right. */
	static int[] keyOrder(String key) {
		int[] order = new int[key.length()];
		int rank = 0;
		for (char letter : ALPHABET.toCharArray())
			for (int position = key.indexOf(letter); position != -1; position = key.indexOf(letter, position + 1))
				order[rank++] = position;
		return order;
	}

	/** The text between the first occurrence of before at or after from and the next after. */
	static String between(String text, String before, String after, int from) {
		int start = text.indexOf(before, from) + before.length();
		return text.substring(start, text.indexOf(after, start));
	}
}
