/*
 * Runs an applet quiz where two different, randomly picked names act as sender and receiver, and
 * twelve buttons describing key-pair steps appear in shuffled order. Clicking a button prefixes it
 * with the next ordinal number, and clicking the most recently numbered button removes that
 * number. The check button turns the numbered buttons, in number order, into a letter string
 * through a hidden field that holds one letter per button position, and compares it with the
 * stored answer. The idx field serves as a loop counter for both init and the check listener.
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

public class Rsa_test extends JApplet{
	/**
	 * Yields 0..max-1: the remainder keeps the sign of nextInt, so Math.abs folds negative results
	 * into range; max must be nonzero or the modulo throws.
	 */
	static int generateRandom(byte max){
		return Math.abs(random.nextInt()%max);
	}
	static void reshuffle(byte max){
	}
	private int idx;
	private int selected;
	JTextField tfp,tff,tfq;
	JTextField code1,code2,code3,code4,code5;
	JButton btn;
	private static Random random=new Random();
	@Override public void init(){
		String[][] name=new String[10][];
		idx=-1;
		// The first form of each name is used in the action texts, and the second form only in the
		// receiver's slot of the prompt.
		name[++idx]=new String[]{"Клара","Кларе"};
		name[++idx]=new String[]{"Боб","Бобу"};
		name[++idx]=new String[]{"Алиса","Алисе"};
		name[++idx]=new String[]{"Ева","Еве"};
		name[++idx]=new String[]{"Адам","Адаму"};
		int number_of_names=idx+1;
		int first=0,
		second=0;
		// Both indices are redrawn until they differ, so the sender and receiver are never the
		// same name.
		while(first==second){
			first=generateRandom((byte)number_of_names);
			second=generateRandom((byte)number_of_names);
		}
		Container pane = getContentPane();

		JPanel pa=new JPanel();
		pa.setLayout(new BoxLayout(pa,BoxLayout.Y_AXIS));
		tfp=new JTextField();

		final JLabel lbf=new JLabel("Введите свою фамилию"),
		lbf1=new JLabel(""+name[first][0]+" хочет "+name[second][1]+" отправить зашифрованное сообщение."),

		lbf2=new JLabel("Какие из ниже перечисленных действий они оба должны при этом выполнить?"),
		lbf3=new JLabel("Выберите действия и расположите их в правильном порядке");
		tff=new JTextField();

		tfq=new JTextField();tfq.setVisible(false);
		final JLabel lbd=new JLabel(" ");;
		lbd.setSize(50, 400);;
		

		String[] lines=new String[12];

		lines[0]=name[second][0]+" декодирует сообщение закрытым ключом";
		lines[1]=name[second][0]+" отправляет открытый ключ";
		lines[2]=name[second][0]+" генерирует пару ключей";
		lines[3]=name[first][0]+" кодирует сообщение закрытым ключом";
		lines[4]=name[second][0]+" отправляет закрытый ключ";
		lines[5]=name[first][0]+" отправляет сообщение";

		lines[6]=name[second][0]+" декодирует сообщение открытым ключом";

		lines[7]=name[first][0]+" отправляет открытый ключ";
		lines[8]=name[first][0]+" генерирует пару ключей";
		lines[9]=name[first][0]+" кодирует сообщение открытым ключом";
		lines[10]=name[first][0]+" отправляет закрытый ключ";
		lines[11]=name[second][0]+" читает сообщение";

		byte[] status=new byte[12]; //свободность порядкового номера
		for(idx=0;idx<12;idx++) status[idx]=1;
		byte[] number=new byte[12];
		byte maxrand=12;
		final JButton[] bt=new JButton[12];
		String rand="";
		// правильный порядок действий: lines[2], lines[1], lines[9], lines[5], lines[0], lines[11]
		final String solution="CBJFAL";
		for(idx=0;idx<12;idx++){
			// selected counts free slots rather than indices, and maxrand shrinks by one per pass,
			// so each of the twelve lines is placed exactly once.
			selected=generateRandom(maxrand);// 0<=selected<maxrand, maxrand=12-idx
			byte ai=0;
			// Passes over selected free slots, then the while skips used ones; e.g. with slots 0,
			// 2 and 3 free and selected=1, ai stops at 1 and then moves on to 2.
			for(byte i=0;i<selected;ai++)
				if(status[ai]==1) i++;
			while(status[ai]==0)
				ai++;
			status[ai]=0;number[idx]=ai;maxrand--;
			// Turns ai into the letter 'A'+ai, so ai=9 gives 'J'; rand collects one letter per
			// button position.
			char tr='A';for(byte i=0;i<ai;i++)tr++;rand+=tr;
			bt[idx]=new JButton(lines[ai]);				
			bt[idx].addActionListener(new ActionListener(){
				@Override public void actionPerformed(ActionEvent ae){
					// cnt ends up one more than the number of buttons whose text starts with a
					// digit, which is the number the next click assigns.
					byte cnt=1;
					for(byte i=0;i<12;i++)
					   if(( bt[i].getText().charAt(0)>='0') & (bt[i].getText().charAt(0)<='9')) cnt++;
					for(byte i=0;i<12;i++) if(ae.getSource()==bt[i]){
						int dot=bt[i].getText().indexOf(":");
						if(dot!=-1){							
							String s=""+bt[i].getText().charAt(0);
							if((( bt[i].getText().charAt(1)>='0') & (bt[i].getText().charAt(1)<='9'))) 
								s+=bt[i].getText().charAt(1);
							if(s.equals(""+(cnt-1))){//снять номер можно только с последнего пронумерованного действия
								cnt--;
								bt[i].setText(bt[i].getText().substring(dot+1));}
						}
						else bt[i].setText(cnt+"-е действие:"+bt[i].getText());
					}
				}
			});
		}
		// The check listener reads this hidden string to map each button position back to its
		// letter.
		tfq.setText(rand);
		for(byte i=0;i<12;i++) System.out.print(number[i]+", ");
		btn= new JButton("Проверить");
		btn.addActionListener(new ActionListener() {
		      @Override public void actionPerformed(ActionEvent ae) {
		    	  //выяснить максимальный номер
		    	  String ff=tff.getText();
		    	  int[] nmbr=new int[12];
		    	  int m=0;
		    	  String ss="";
		    	  String sol="";
		    	  // Records each numbered button's one- or two-digit number by position in nmbr
		    	  // and keeps the highest in m.
		    	  for(idx=0;idx<12;idx++) if(( bt[idx].getText().charAt(0)>='0') & (bt[idx].getText().charAt(0)<='9')){
		    		  ss=""+bt[idx].getText().charAt(0);
		    		  if((( bt[idx].getText().charAt(1)>='0') & (bt[idx].getText().charAt(1)<='9'))) 
		    			  ss+=bt[idx].getText().charAt(1);
		    		  int xx=Integer.parseInt(ss);
		    		  nmbr[idx]=xx;
		    		  if(m<xx) m=xx;
		    	  }
		    	  //расшифровка
		    	  for(idx=1;idx<=m;idx++){
		    		  byte ai=0;
		    		  while(idx!=nmbr[ai]) ai++;
		    		  sol+=tfq.getText().charAt(ai);
		    	  }
		    	  System.out.println(sol+"-- "+solution);
		    	  int len= ff.length();;
		    	 // A name shorter than five characters ends the check before the answer is
		    	 // compared.
		    	 if(len<5){tff.setText("Не допускается ввод фамилии длиной менее 5 букв!");return;}
		    	 for(idx=0;idx<len;idx++)
		    		 ff.charAt(idx);
		    	// A match hides every action button and the check button and locks the name field;
		    	// a mismatch only sets the label below.
		    	if(sol.equals(solution)){
		    		tff.setEditable(false);
		    		for(idx=0;idx<12;idx++)
		    		   bt[idx].setVisible(false);
		    		btn.setVisible(false);
		    		tff.setText(tff.getText()+
		    			"! Тест на знание RSA-шифрования Вами успешно сдан!");
		    	}else lbd.setText("Неверно!");
		      }
		});
		pa.add(lbf1);
		pa.add(lbf2);
		pa.add(lbf3);
		for(idx=0;idx<12;idx++){pa.add(bt[idx]);}
		pa.add(lbf);
		pa.add(tff);
		pa.add(tfq);
		pa.add(btn);
		pa.add(lbd);

		pane.add(pa);
	}
}
