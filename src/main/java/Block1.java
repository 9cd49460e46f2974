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

/**
 * Quiz applet: picks a random message and key, computes the block-permutation ciphertext itself
 * and compares it with the text the user types.
 */
public class Block1 extends JApplet {

	int lmessage;
	final int offset = generateRandom(3) + 3;
	static String[] message = { "АРСЕНЬЕВ ВЛАДИМИР КЛАВДИЕВИЧ",
			"ШМИДТ ОТТО ЮЛЬЕВИЧ", "ПАВЛИШИН ГЕННАДИЙ ДМИТРИЕВИЧ",
			"ВСЕВОЛОД ПЕТРОВИЧ СЫСОЕВ", "ГРОДЕКОВ НИКОЛАЙ ИВАНОВИЧ",
			"НИКИТА ФЁДОРОВИЧ КАРАЦУПА", "НАВОЛОЧКИН НИКОЛАЙ ДМИТРИЕВИЧ",
			"АНДРЕЙ НИКОЛАЕВИЧ КОРФ", "ПЛЮСНИН ВАСИЛИЙ ФЁДОРОВИЧ",
			"АДМИРАЛ ГЕННАДИЙ НЕВЕЛЬСКОЙ", "ЧЕРДЫМОВ МИХАИЛ ИГНАТЬЕВИЧ",
			"АТАМАН ЕРМАК ТИМОФЕЕВИЧ", "ИШАЕВ ВИКТОР ИВАНОВИЧ",
			"НЕВЕЛЬСКОЙ ГЕННАДИЙ ИВАНОВИЧ", "ПОЯРКОВ ВАСИЛИЙ ДАНИЛОВИЧ",
			"СТЕПАН ПЕТРОВИЧ КРАШЕНИННИКОВ", "ЛОПАТЮК ВИКТОР АНДРЕЕВИЧ",
			"ВИТАЛИЙ ДАВИДОВИЧ ЛИНДЕНБРАТЕН",
			"МУРАВЬЁВ НИКОЛАЙ НИКОЛАЕВИЧ", "АЛЕКСЕЙ ПАВЛОВИЧ ОКЛАДНИКОВ",
			"ДАНИЛОВСКИЙ МИХАИЛ ПАВЛОВИЧ", "ДЕЖНЁВ СЕМЁН ИВАНОВИЧ",
			"ЧЕХОВ АНТОН ПАВЛОВИЧ", "ХАБАРОВ ЕРОФЕЙ ПАВЛОВИЧ",
			"КОМАНДОР ВИТУС БЕРИНГ", "ПУШКИН АЛЕКСАНДР СЕРГЕЕВИЧ" };
	static String[] key = { "ДРАМА", "ВИДЕО", "СПОРТ", "ЧУГУН", "СЕВЕР","ЗАПАД", "ХОЛОД", "ЗАМОК", "ШАХТА",
			"ЗОЛОТО", "ПОТОК", "ЭКРАН", "ПЛАТА", "ПТИЦА", "МИРАЖ", "ПОЧТА","СТЕНА", "СФЕРА", "ВАГОН", "БИЛЕТ",
			"ЗАЧЁТ", "НОМЕР", "ПЛИТА", "ЛИНИЯ", "КРЫША", "ШИФР" };
	// Алфавит (задаёт порядок нумерации букв ключа)
	char alphabet[] = {'А','Б','В','Г','Д','Е','Ё','Ж','З','И','Й','К','Л','М','Н','О','П','Р','С','Т','У','Ф',
	                       'Х','Ц','Ч','Ш','Щ','Ъ','Ы','Ь','Э','Ю','Я',' ','_'};
	JTextField tfp, tff, tff1, tfq;
	JButton btn, btn1, btn2;

	private static Random random = new Random();// создание объекта Random

	/**
	 * Returns 0..n-1 for positive n. The remainder lies in -(n-1)..n-1, so Math.abs cannot
	 * overflow here.
	 */
	static int generateRandom(int n) { // Генератор случайных чисел
		return Math.abs(random.nextInt() % n);
	}

	public void init() {
		Container c = getContentPane();
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.Y_AXIS));

		JLabel lbf = new JLabel("Введите свою фамилию");
		JLabel lbf1 = new JLabel();
		JLabel lbf2 = new JLabel();
		JLabel lbf3 = new JLabel();

		btn = new JButton("Перейти к выполнению задания");
		btn1 = new JButton("Проверить");
		btn2 = new JButton("Вывести правильный ответ");
		btn1.setVisible(false);
		btn2.setVisible(false);
		lbf3.setVisible(false);
		tff = new JTextField();
		tff1 = new JTextField();
		tff1.setVisible(false);

		btn.addActionListener(new ActionListener() {
			// These are fields, not locals, because text4 is reassigned while it is built and the
			// nested listeners still read it. text2 is shared by the check and reveal handlers.
			private String text2;
			private String text4;

			public void actionPerformed(ActionEvent ae) {
				// Запоминаем фамилию и убираем окно ввода фамилии
				String text1 = tff.getText();
				tff.setVisible(false);
				// Убираем кнопку и разрешаем вводить текст  (зашифрованное сообщение)
				tff1.setVisible(true);
				btn.setVisible(false);
				btn1.setVisible(true);
				// tff still returns its text after being hidden.
				lbf.setText("Сдает тест " + tff.getText());
				// Случайно выбираем сообщение для шифрования
				String message = Block1.message[generateRandom(Block1.message.length)]; 
				// Запоминаем количество символов в сообщении
				lmessage = message.length(); 
				// Далее выбираем ключ
				String key = Block1.key[generateRandom(Block1.key.length)]; 
				// lkey - количество элементов в ключе
				int lkey = key.length();
				// Задание в графическом режиме
				lbf1.setText("<html>Задание: зашифруйте методом блочной перестановки следующий текст" +
						"<p><font size = +1 face = 'Arial Black'>"
						+ message + "</font><p>"
						+ "<font size = -2 face = 'Courier New'>Внимание! Пробел между словами также является символом</font>"
						+ "</font><p>В качестве ключа шифра используйте слово "
						+ "<p><font size = +1 face = 'Arial Black'>" + key
						+ "</font><p>");
				
				// Задание в графическом режиме
				lbf2.setText("<html>Ниже введите зашифрованный Вами текст"
						+ "<p><font size = -2 face = 'Courier New'>Строчные буквы не применять!</font>");
				
				// Проверяем, кратна ли длина сообщения длине ключа,
				// если нет, то дополняем сообщение заполнителем
				 int temp = lmessage % lkey; 
				 // Pads so every block is full: 18 characters with a 5-letter key get 2 '_' for
				 // 20.
				 if (temp != 0) {
					 // Добавляем до полной размерности
					  temp = lkey - lmessage % lkey; 
					  for (int i = 0; i < temp; i++) 
						  message = message + '_'; 
				  } 
				lmessage = message.length();
				 
				// text3 - буфер для замены заполнителя
				String text3 = "";
				// Массив перестановки
				int nmr[] = new int[lkey];
				// Заполняем массив ключа в алфавитном порядке
				for (int i = 0; i < lkey; i++) {
					// Ranks key positions 1..lkey in alphabet order, with repeated letters ranked
					// left to right. For example, ДРАМА gives nmr = [3,5,1,4,2]. Every key
					// character must appear in alphabet, or its slot stays 0 and the rank search below
					// runs past the array. The inner loops leave i at lkey, so the outer body runs
					// once.
					for (int j = 0; j < alphabet.length; j++) {
						for (int temp1 = key.indexOf(alphabet[j], 0); temp1 != -1; temp1 = key.indexOf(alphabet[j], temp1+1)) {
							i++;
							nmr[temp1] = i;
						}
					}
				}
				// Перекодировка сообщения
				// text4 - буфер перекодировки
				text4 = "";
				// Выполняем перекодировку
				for (int c = 0; c < lmessage / lkey; c++) {
					// Output position i takes the character at the key position ranked i. With
					// ДРАМА, the block АРСЕН becomes СНАЕР.
					for (int i = 1; i <= lkey; i++) {
						int j = 0;
						while (nmr[j] != i) {
							j++;
						}
						text4 = text4 + message.charAt(c * lkey + j);
					}	
				}
				// zamena - символ замены "_" на " "
				String zamena = " ";
				// Padding becomes spaces and is trimmed below, as the typed answer is, so
				// padding at the ends need not be typed.
				for (int i=0; i < text4.length(); i++) {
					if (text4.charAt(i) == '_')
						text3 = text3 + zamena.charAt(0);
					else
						text3 = text3 + text4.charAt(i);
				}
				text4 = text3;
				text4 = text4.trim();
				
				// действие на нажатие кнопки
				btn1.addActionListener(new ActionListener() {
					
					public void actionPerformed(ActionEvent ae) {
						text2 = tff1.getText();
						text2 = text2.trim();
						if (text4.equals(text2)) {
							tff.getHighlighter();
							tff.setEditable(false);
							tff1.getHighlighter();
							tff1.setEditable(false);
							lbf2.setVisible(false);
							btn1.setVisible(false);
							lbf3.setVisible(true);
							lbf.setText("<html><font size = +1 color = blue>Сдавал тест " + text1 + "</font>");
							lbf3.setText("<html><font size = +1 color = blue>Тест №1 по шифру блочной перестановки выполнен</font>");
						}	
						else {
							btn1.setVisible(false);
							lbf2.setText("Ошибка в расчетах! Перезагрузите страницу и повторите расчет");
							btn2.setVisible(true);
							// btn1 is hidden in this branch, so this listener is added once.
							btn2.addActionListener(new ActionListener() {
								
								public void actionPerformed(ActionEvent ae) {
									lbf2.setText("<html>Ваш ответ<p><font size = +1 face = 'Arial Black'>" + text2 + "</font><p>Правильный:<p>" +
										"<font size = +1 color = blue>" + text4 + "</font>");
									tff1.setVisible(false);
									btn2.setVisible(false);
								}
							});
						}
					}
				});
			}
		});
			
		// BoxLayout stacks in add order. Hidden components later appear in these slots.
		pa.add(lbf);
		pa.add(tff);
		pa.add(lbf1);
		pa.add(lbf2);
		pa.add(tff1);
		pa.add(btn);
		pa.add(btn1);
		pa.add(btn2);
		pa.add(lbf3);
		c.add(pa);
	}
}
