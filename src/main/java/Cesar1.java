/*
 * Quiz applet that asks for a surname in capital Russian letters and for its Caesar encryption,
 * then checks the typed encryption against its own. init builds one vertical panel and picks the
 * shift once. The button's listener reads both fields and validates the surname against the
 * 33-letter alphabet. It then shifts each letter and either locks the form with a success message
 * or writes an error into a text field.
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

public class Cesar1 extends JApplet {
	JTextField tfp, tff, tff1, tfq;
	JButton btn;
	private static Random random = new Random();
	/**
	 * Math.abs of the remainder keeps the result in 0..n-1 even when nextInt returns a negative
	 * value.
	 */
	static int generateRandom(int n)
	{
		return Math.abs(random.nextInt()%n);
	}
	public void init() {
		Container c = getContentPane();
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.Y_AXIS));
		JLabel lbf;
		lbf = new JLabel("Введите первые 5 букв Вашей фамилии, используя лишь заглавные русские буквы");
		// The shift is 1 to 4. It is drawn once per init call and shown to the user in the label
		// below.
		final int e = generateRandom(4) + 1;			// генерируем значение ключа
		JLabel lbf1 = new JLabel("Введите фамилию в зашифрованном виде. Величину сдвига возьмите равной "+e);
		final JLabel lbf2 = new JLabel();
		tff = new JTextField();
		tff1 = new JTextField();
		btn = new JButton("\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD");
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String text1 = tff.getText();
				String text3 = tff1.getText();
				final char azb[] = {'А','Б','В','Г','Д','Е','Ё','Ж','З','И','Й','К','Л','М','Н','О',
						'П','Р','С','Т','У','Ф','Х','Ц','Ч','Ш','Щ','Ъ','Ы','Ь','Э','Ю','Я'};
				String text2="";
				int l = text1.length();
				// Shorter input is rejected before encryption, and the error message replaces the
				// typed text in the same field.
				if (l < 5) {
                    tff.setText("Не допускается ввод фамилии длиной менее 5 букв! В случае необходимости к своей фамилии добавьте инициалы");
					return;
				}
				int i = 0;
				while (i<l) {
					char h = text1.charAt(i);
					int j = 0;
					try {
						// Running past the alphabet throws with j == azb.length, which marks a
						// character outside it.
						while (azb[j] != h) {
							j++;
						}
					}
					catch (Exception err) {
						// Only the past-the-end index counts as invalid input; any other exception
						// is swallowed and the loop goes on with the current j.
						if (j==azb.length) {
                            tff.setText("При вводе фамилии были использованы недопустимые символы!");
                            return;
                        }
					}
					// The shift wraps past the last letter. For example, Ю at index 31 with shift
					// 3 gives 34 - 33 = 1, which is Б.
					int z = j + e;
					if (j + e >= azb.length) {
						z = j + e - azb.length;
					}
					text2+=azb[z];
					i++;
				}
				// The expected answer is the encryption of every character typed, not only the
				// first five, so any extra initials must be encrypted too.
				if (text3.equals(text2)) {
					tff.getHighlighter();
					tff.setEditable(false);
					tff1.getHighlighter();
					tff1.setEditable(false);
					btn.setVisible(false);
                    lbf2.setText("<html>"+ text1 +"<p>Задание по шифрованию методом Цезаря успешно выполнено");
				}
				else {
                    tff1.setText("Ошибка в расчетах! Перезагрузите страницу и повторите расчет");
				}

			}
		});
		pa.add(lbf);
		pa.add(tff);
		pa.add(lbf1);
		pa.add(tff1);
		pa.add(lbf2);
		pa.add(btn);
		c.add(pa);
	}
}
