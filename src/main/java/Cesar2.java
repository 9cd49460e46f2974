/*
 * Two-step Caesar decryption test applet. The user first enters a surname, then decrypts a
 * generated ciphertext. The first button's listener validates the surname against the 33-letter
 * alphabet and swaps the view to the answer field and check button. It builds a plaintext from a
 * random dictionary word framed by the surname's first and last letters, shifts it by e and
 * displays it with the shift. It then registers a listener on the second button that compares the
 * typed answer with that plaintext, held in the outer listener's text3 field.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Cesar2 extends JApplet {
	/**
	 * This instance field is set at construction, so the shift is 3 to 5 and stays fixed for the
	 * applet's life.
	 */
	final int e = generateRandom(3)+3;
	/**
	 * Each word uses only letters found in azb, which lets the encryption loop below search
	 * without a bound check.
	 */
	static String slovo[] = {"МЕСЯЦ","СОЮЗ","ПАМЯТЬ","РАЗРЯД","БАРЬЕР","МОДЕЛЬ","ИЮЛЬ","СЕТЬ","НАЦИЯ","ВИРУС","МЫШЬ","ВРЕМЯ",
	"СВЯЗЬ","ЭККЕРТ","ДЕНЬ","ПЯТЬ","ПЕНЯ","ЗАРЯД","ФУРЬЕ","ЭПОХА","СПОРТ","СФЕРА","ЗАЧЁТ","ПОИСК","ЭКРАН","КАЗНЬ"};
	char[] azb = {'А','Б','В','Г','Д','Е','Ё','Ж','З','И','Й','К','Л','М','Н','О',
			'П','Р','С','Т','У','Ф','Х','Ц','Ч','Ш','Щ','Ъ','Ы','Ь','Э','Ю','Я'};
	JTextField tfp, tff, tff1, tfq;
	JButton btn;
	JButton btn1;
	private static Random random = new Random();
	static int generateRandom(int n)
	{
		return Math.abs(random.nextInt()%n);
	}
	public void init() {
		Container c = getContentPane();
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.Y_AXIS));

		JLabel lbf = new JLabel("Введите фамилию, используя лишь заглавные русские буквы");
		JLabel lbf1 = new JLabel();
		final JLabel lbf2 = new JLabel();
		btn1 = new JButton("Проверить");
		// The check button and answer field stay hidden until a surname passes validation.
		btn1.setVisible(false);
		tff = new JTextField();
		tff1 = new JTextField();
		tff1.setVisible(false);
		btn = new JButton("Перейти к выполнению задания");
		btn.addActionListener(new ActionListener() {
			private String text2;
			private String text3;

			public void actionPerformed(ActionEvent ae) {
				String text1 = tff.getText();
				// An empty surname is ignored and the view stays unchanged. This also keeps
				// charAt(0) below within range.
				if (text1.isEmpty()) {
					return;
				}

				int l=0;
				while (l<text1.length()) {
					char h = text1.charAt(l);
					int j = 0;
					try {
						// azb[j] is read before the bound test, so an unknown letter ends the scan
						// by throwing at j == azb.length.
						while (azb[j] != h && j < azb.length) {
							j++;
						}
					}
					catch (Exception err) {
						if (j==azb.length) {
							tff.setText("При вводе фамилии были использованы недопустимые символы!");
							return;
						}
					}
					l++;
				}
				// The view switches only once the surname has passed the check.
				tff.setVisible(false);
				tff1.setVisible(true);
				btn.setVisible(false);
				btn1.setVisible(true);
				lbf.setText("Сдает тест "+tff.getText());
				text3 = slovo[generateRandom(slovo.length)];
				// The word is wrapped in the surname's first and last letters, e.g. ИВАНОВ and
				// СОЮЗ give ИСОЮЗВ.
				text3 = text1.charAt(0) + text3 + text1.charAt(text1.length()-1);
				text2="";
				l=0;
				while (l < text3.length()) {
					char h = text3.charAt(l);
					int j = 0;
					// Both framing letters passed the check above and the middle comes from slovo,
					// so every letter is found before the array ends.
					while (azb[j] != h) {
						j++;
					}
					// For example, Я at index 32 with shift 5 gives 37 - 33 = 4, which is Д.
					int z = j + e;
					if (j + e >= azb.length) {
						z = j + e - azb.length;
					}
					else {
						z=j+e;
					}
					text2+=azb[z];
					l++;
				}
				lbf1.setText("<html>Задание: расшифруйте предложенный текст<p><font size = +1 color = cyan face = 'Courier New'>" + text2 +
						"</font><p>Величина сдвига в шифрограмме была принята равной "+e);
                lbf2.setText("Введите расшифрованный текст, используя лишь заглавные русские буквы");
                // This inner listener reuses text2, overwriting the ciphertext with the typed
                // answer. text3 still holds the plaintext it is compared to.
                btn1.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						text2 = tff1.getText();
						// A match makes both fields read-only and hides the prompt. A mismatch
						// only shows an error in lbf2, and the answer can be changed and checked
						// again.
						if (text3.equals(text2)) {
							tff.getHighlighter();
							tff.setEditable(false);
							tff1.getHighlighter();
							tff1.setEditable(false);
							btn.setVisible(false);
							lbf2.setVisible(false);
                            lbf.setText(text1 + ". тест №2 по шифру Цезаря выполнен");
                        }
						else {
                            lbf2.setText("Ошибка в расчетах! Перезагрузите страницу и повторите расчет");
                        }
					}
				});
			}
		});
		pa.add(lbf);
		pa.add(tff);
		pa.add(lbf1);
		pa.add(lbf2);
		pa.add(tff1);
		pa.add(btn);
		pa.add(btn1);
		c.add(pa);
	}
}
