/*
 * Builds a Swing applet test on block permutation ciphers. The user types a surname and presses
 * start. That handler joins five random words into a message, picks a random key word and encrypts
 * the message block by block. It then shows the ciphertext and the key and wires up a check
 * handler. The check handler compares the typed decryption with the unpadded message and, on a
 * mismatch, enables a button that reveals the correct text.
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

public class Block2 extends JApplet {
	/**
	 * Holds the message length; the start handler sets it before padding and again after padding,
	 * and the block loop uses the padded value.
	 */
	int lmessage;
	final int extra = generateRandom(3) + 3;
	static String[] message = {"МЕСЯЦ", "КОРМА", "ПАМЯТЬ", "КАРТА", "МИНУС", 
			"КОНУС", "ПЛАТА", "ГАММА", "НАЦИЯ", "ВИРУС", "ЧЕХИЯ", "ВРЕМЯ", "СВЯЗЬ",
			"СИРИЯ", "КАТАР", "БРОНЯ", "ШЕСТЬ", "ЗАРЯД", "ФУРЬЕ", "ЭПОХА", "СПОРТ",
			"СФЕРА", "ЗАЧЁТ", "ПОИСК", "ЭКРАН", "КАЗНЬ"}; 
	static String[] message7 = {"АЛЕКСЕЙ", "АРКАДИЙ", "ВАЛЕРИЯ", "ВАРВАРА", "ВАСИЛИЙ", "ВИТАЛИЙ", 
			"ГЕОРГИЙ", "ГЕРАСИМ", "ДМИТРИЙ", "ЕВГЕНИЯ", "ЕМЕЛЬЯН", "ЗЕМФИРА", 
			"ЗИНАИДА", "ЛЕОНТИЙ", "ЛЮДМИЛА", "МАРЬЯНА", "НАДЕЖДА", "НАТАЛЬЯ", "НИКОЛАЙ",
			"ПЕЛАГЕЯ", "РОКСАНА", "ТАТЬЯНА", "ТИМОФЕЙ", "ЭЛЬВИРА", "ЯРОСЛАВ", "ЕВГЕНИЙ"};
	static String[] message6 = {"БЕРИНГ", "АМУРСК", "ХИНГАН", "ВОСТОК", "АБАКАН", "ВАНИНО", 
			"ХОЛМСК", "ИТУРУП", "ОХОТСК", "ЯКУТСК", "ХАРБИН", "ШАНХАЙ", "ДАЛЯНЬ", "ЯПОНИЯ",
			"КУРИЛЫ", "БАЙКАЛ", "АНГАРА", "ЕНИСЕЙ", "КОЛЫМА", "ДИКСОН", "ДЕЖНЁВ", "УССУРИ",
			"БЕРЛИН", "БИЧУРА", "ТАМБОВ", "ШАЛУТЫ"};
	static String[] message5 = {"НЕФТЬ", "УГОЛЬ", "СПОРТ", "ЧУГУН", "СЕВЕР", "ЗАПАД", "ХОЛОД", 
			"ЗАМОК", "ШАХТА", "ЛЕНТА", "КУКЛА", "ЭКРАН", "КОШКА", "ПТИЦА", "МИРАЖ",
			"САРАЙ", "СТЕНА", "СФЕРА", "ВАГОН", "БИЛЕТ", "ЗАЧЁТ", "ИГРОК", "ПЛИТА",
			"ЛИНИЯ", "КРЫША", "КАФСИ"};
	static String[] key = {"ПРОБЕЛ" ,"ЖУРНАЛ", "ЗАДАЧА", "АРТЕЛЬ", "ЗОЛОТО", 
			"ЕВРОПА", "АФРИКА", "ЖЕМЧУГ", "КРЕДИТ", "ВОРОНА", "ПРИБОЙ", 
			"КОЛЕСО", "ПОБЕДА", "МАГНИТ", "МАТРОС", "ХИРУРГ", "ГЕОЛОГ",
			"КЛЕЙМО", "КОДЕКС", "МЕБЕЛЬ", "ПАРКЕТ", "ПАРКУР", "ДИНАМО",
			"ДИЗЕЛЬ", "ЗДАНИЕ", "КАФСИ" };
	/**
	 * The order of this array sets the rank of each key letter, so reordering it changes every
	 * cipher. The last two entries, space and underscore, are the message separator and the pad
	 * character.
	 */
	char [] alphabet = new char[] { 'А', 'Б', 'В', 'Г', 'Д', 'Е', 'Ё', 'Ж', 'З', 'И', 'Й', 'К', 'Л', 'М', 
			'Н', 'О', 'П', 'Р', 'С', 'Т', 'У', 'Ф', 'Х', 'Ц', 'Ч', 'Ш', 'Щ', 'Ъ', 
			'Ы', 'Ь', 'Э', 'Ю', 'Я', ' ', '_' };
	JTextField fieldP, inputField, answerField, fieldQ;
	JButton startButton, checkButton, showButton; 
	
	private static Random random = new Random();
	
	/**
	 * The remainder of nextInt by bound lies strictly between -bound and bound, so its absolute
	 * value is an index from 0 to bound-1.
	 */
	static int generateRandom(int bound) {
	    return Math.abs(random.nextInt() % bound);
	}
	
	public void init() {
    	Container content = getContentPane();
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.Y_AXIS));
		final JLabel lbf = new JLabel("Введите свою фамилию");
		JLabel lbf1 = new JLabel();
		final JLabel lbf2 = new JLabel();
		final JLabel lbf3 = new JLabel();
		startButton = new JButton("Перейти к выполнению задания");
		checkButton = new JButton("Проверить");
		showButton = new JButton("Вывести правильный ответ");
		// Only the surname field and the start button are visible at first; each handler reveals
		// the controls for the next step.
		checkButton.setVisible(false);
		showButton.setVisible(false);
		lbf3.setVisible(false);
		inputField = new JTextField();
		answerField = new JTextField();
		answerField.setVisible(false);
		startButton.addActionListener(new ActionListener() {
			// These fields outlive the handler call so that the nested check and show handlers can
			// read the answer, the original message and the key.
			private String text2, message1, key1, encript, message2;
			public void actionPerformed(ActionEvent ae) {
				String text1 = inputField.getText();
				inputField.setVisible(false);
				answerField.setVisible(true);
				startButton.setVisible(false);
				checkButton.setVisible(true);
				lbf.setText("Сдает тест "+inputField.getText());
				message1 = message[generateRandom(message.length)]+" "+message5[generateRandom(message5.length)]+" "+message6[generateRandom(message6.length)]+" "+key[generateRandom(key.length)]+" "+message7[generateRandom(message7.length)];
				lmessage = message1.length();
				// message2 keeps the text before padding, and the answer is compared against this.
				message2 = message1;
				key1 = key[generateRandom(key.length)];
				int lkey = key1.length();
				//Дополняем сообщение до длина кратная длинне ключа
				int temp = (lmessage%lkey);
				// Pads with underscores up to the next multiple of the key length. For example, a
				// length of 32 with a 6-letter key gives 32%6=2, so 4 underscores are added,
				// making 36.
				if(temp!=0) {
					temp = lkey - lmessage%lkey;
					for(int i = 0; i<temp; i++) {
						message1 = message1 + '_';
					}
				}
				lmessage = message1.length();
				//функция шифрования числовая перестановка по ключу
				int [] nmr = new int [lkey];
				// The inner loops advance i themselves, so one pass gives every key position its
				// rank from 1 in alphabet order, with repeated letters ranked left to right. For
				// key ЗАДАЧА the ranks are [5,1,4,2,6,3].
				for(int i = 0; i<lkey; i++) {
					for(int j = 0; j<alphabet.length; j++) {
						int temp1 = key1.indexOf(alphabet[j], 0);
						while(temp1 != -1 ) {
							i++;
							nmr[temp1] = i;
							temp1 = key1.indexOf(alphabet[j], temp1+1);
						}
					}
				}
				encript = "";

				// In each block the output takes the character at the position ranked 1, then
				// ranked 2, and so on. With ЗАДАЧА each block is emitted in the order of positions
				// 1,3,5,2,0,4.
				for(int c = 0; c < lmessage/lkey; c++) {
					for(int i = 1; i<=lkey; i++) {
						int j;
						for(j = 0; nmr[j] != i; j++);
						encript = encript + message1.charAt(c*lkey+j);
					}
				}
				// заменяем подчеркивание пробелом и обрезаем пробелы в конце
				String encript1 = "";
				// Converts pad underscores back into spaces so that trailing ones can be stripped.
				for (int i = 0; i<encript.length();i++) {
					if (encript.charAt(i) == '_') {
						encript1 = encript1 + ' ';
					} 
					else {
						encript1 = encript1 + encript.charAt(i);
					}
				}
				// Only trailing spaces are dropped: a leading space is part of the first block.
				encript1 = encript1.stripTrailing();

				// проверяем кратность строки ключу
				int lencript = encript1.length();
				temp = (lencript%lkey);
				// Re-pads the stripped ciphertext to a multiple of the key length with visible
				// underscores, which the task text tells the user to read as spaces.
				if(temp != 0) {
					temp = lkey - lencript%lkey;
					for(int i = 0; i<temp; i++) {
						encript1 = encript1 + '_';
					}
				}

				lbf1.setText("<html>Задание: нижеследующий текст"+
						"<p><font size = +1 face = 'Arial Black'>"+ encript1 +"</font>"+
						"<p>зашифрован методом блочной перестановки. "+
						"Ключом шифра послужило слово <p><font size = +1 face = 'Arial Black'>"+key1+"</font>"+
						"<p><font size = -2 face = 'Courier New'>Внимание! Пробел между словами также является символом."+
						"Второе замечание: если в конце шифрованного сообщения имеется знак подчеркивания \"_\", то его "+
						"следует трактовать как обычный пробел</font>");
				lbf2.setText("<html>Ниже введите расшифрованный Вами текст"+
						"<p><font size = -2 face = 'Courier New'>Строчные буквы и знак подчеркивания \"_\"не применять!</font>");

				// This listener is registered inside the start handler because it needs message2
				// and text1. Start is hidden after one click, so only one listener is registered.
				checkButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						text2 = answerField.getText();
						text2 = text2.trim();
						// The trimmed answer must match exactly, including case and the single
						// spaces between words.
						if(message2.equals(text2)) {
							inputField.getHighlighter();
							inputField.setEditable(false);
							answerField.getHighlighter();
							answerField.setEditable(false);
							lbf2.setVisible(false);
							checkButton.setVisible(false);
							lbf3.setVisible(true);
							lbf.setText("<html><font size = +1 color = blue>Сдавал тест "+text1+"</font>");
							lbf3.setText("<html><font size = +1 color = blue>Тест №2"+" по шифру блочной перестановки выполнен</font>");
						}
						else {
							checkButton.setVisible(false);
							lbf2.setText("Ошибка в расчетах! Перезагрузите страницу и повторите расчет");
							showButton.setVisible(true);
							
							// Registered only after a wrong answer, and the check button is hidden
							// at the same time, so it is added once.
							showButton.addActionListener(new ActionListener() {
								public void actionPerformed(ActionEvent ae) {
									lbf2.setText("<html>Ваш ответ"+
												 "<p><font size = +1 face = 'Arial Black'>"+text2+"</font>"+
												 "<p>"+
												 "Правильный:"+
												 "<p>"+
												 "<font size = +1 color = blue>"+message2+"</font>");
									answerField.setVisible(false);
									showButton.setVisible(false);
								}
							});
						}
					}
				});
			}
		});
		
		// The vertical BoxLayout stacks the components in the order they are added.
		pa.add(lbf);
		pa.add(inputField);
		pa.add(lbf1);
		pa.add(lbf2);
		pa.add(answerField);
		pa.add(startButton);
		pa.add(checkButton);
		pa.add(showButton);
		pa.add(lbf3);
		content.add(pa);
	}
	
}
