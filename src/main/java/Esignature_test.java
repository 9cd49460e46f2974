/*
 * Builds a Swing applet quiz on the order of electronic-signature steps. init picks two distinct
 * names, fills 19 action texts with them and shows the actions as buttons in random order.
 * Clicking a button gives it the next sequence number, or removes the latest number. A hidden text
 * field keeps one letter per button that encodes which action it shows. The check button turns the
 * chosen numbers back into a letter string and compares it with two accepted orders, passing only
 * when the surname has at least five characters.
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

public class Esignature_test extends JApplet {
    /**
     * i is a loop counter shared by init and the check listener, so the two must not run their
     * loops at the same time; inside init the local e hides the field e.
     */
    private int i, e;
    JTextField tfp,tff, tfq,code1,code2,code3,code4,code5;
    JButton btn;
    private static Random random = new Random();
    
    /**
     * The remainder of nextInt() by n lies between -(n-1) and n-1, and abs folds it into 0..n-1;
     * for example n = 19 gives an index from 0 to 18.
     */
    static int generateRandom (byte n) {
    return  Math.abs(random.nextInt() % n);
    }
    static void reshuffle(byte i){
        
    }
    @Override
    public void init() {
        // Only five rows are filled; number_of_names is derived from the num counter, so adding a
        // row updates the count by itself.
        String [][] name = new String[10][];
        int num = -1;
            name[++num] = new String[]{"Клара", "Кларе"}; 
            name[++num] = new String[]{"Боб", "Бобу"};
            name[++num] = new String[]{"Алиса", "Алисе"};
            name[++num] = new String[]{"Ева", "Еве"};
            name[++num] = new String[]{"Адам", "Адаму"};
            int number_of_names = num + 1;
        int e = 0; int e1 = 0;
            
        // e and e1 both start at 0, so the loop runs at least once and repeats until sender and
        // recipient indices differ.
        while(e == e1){ 
            e = generateRandom ((byte)number_of_names); e1 = generateRandom ((byte)number_of_names); }
        Container c = getContentPane();
        JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.Y_AXIS));
            tfp = new JTextField();
        JLabel lbf = new JLabel("Введите свою фамилию");
        // Column 0 of a name row is used for the sender and column 1 for the recipient form of the
        // name.
        JLabel lbf1 = new JLabel ("" + name[e][0] + " хочет " + name[e1][1] + " отправить сообщение c ЭП.");
        JLabel lbf2 = new JLabel("Какие из ниже перечисленных действий они оба должны при этом выполнить?");
        JLabel lbf3 = new JLabel("Выберите необходимые действия и расположите их в правильном порядке.");
        tff = new JTextField();
        tfq = new JTextField();tfq.setVisible(false);
        JLabel lbd = new JLabel(" ");lbd.setSize(50, 400);
        
        
        // The index of each text is what the hidden letter key encodes ('A' plus index), so
        // reordering these lines changes the meaning of the solution strings.
        String lines [] = new String [19]; //варианты действий
        
        lines[0] = name[e1][0] + " декодирует ЭП сообщения закрытым ключом";
        lines[1] = name[e][0] + " вычисляет хеш сообщения";
        lines[2] = name[e][0] + " генерирует пару ключей";
        lines[3] = name[e][0] + " кодирует хеш сообщения закрытым ключом";
        lines[4] = name[e][0] + " отправляет сообщение  и закрытый ключ";
        lines[5] = name[e1][0] + " отправляет закрытый ключ";
        lines[6] = name[e][0] + " кодирует сообщение открытым ключом";
        lines[7] = name[e1][0] + " декодирует сообщение открытым ключом";
        lines[8] = name[e1][0] + " вычисляет хеш сообщения";
        lines[9] = name[e1][0] + " декодирует ЭП сообщения открытым ключом";
        lines[10] = name[e1][0] + " отправляет открытый ключ";
        lines[11] = name[e1][0] + " генерирует пару ключей";
        lines[12] = name[e][0] + " кодирует хеш сообщения открытым ключом";
        lines[13] = name[e][0] + " отправляет сообщение  и открытый ключ";
        lines[14] = name[e1][0] + " сравнивает хеши";
        lines[15] = name[e][0] + " кодирует сообщение закрытым ключом";
        lines[16] = name[e1][0] + " кодирует хеш сообщения закрытым ключом";
        lines[17] = name[e1][0] + " кодирует хеш сообщения открытым ключом";
        lines[18] = name[e1][0] + " декодирует сообщение закрытым ключом";
                                              
        // nmbr marks each action as unused (1) or already placed (0); nmbr1 records which action
        // index each button got.
        byte nmbr[] = new byte [19];                
        byte nmbr1[] = new byte [19]; // нумерация кнопок

        for(i = 0; i < 19; i++){
            nmbr[i] = 1;
        }
        byte n = 19;
            
        JButton [] bt = new JButton[19];
        String rand = "";
        
        for(i=0; i < 19; i++)  //создание кнопок с вариантами действий в случайном порядке
        {
            // e picks a position among the n actions still unused, since n drops by one per
            // button.
            e = generateRandom (n);
            byte j =0;  byte k = 0;
            // поиск e-го ещё не использованного варианта
           while(j < e){  if (nmbr[k] == 0)k++;
                    else { j++; k++; } } 
           // Skips used entries so k lands on the e-th unused action; e.g. with action 0 used and
           // e = 1, k passes 0, counts 1 and stops at 2.
           while (nmbr[k] == 0){ k++ ;} 
            nmbr[k] = 0; nmbr1[i] = k; n--; 
            char c1 = 'A';
            // c1 ends as 'A' + k; for k = 2 it is 'C'.
            for (int i1 = 0; i1 < k; i1++){ c1++; }
            rand = rand + c1; 
            bt[i] = new JButton(lines[k]);
            bt[i].addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // k2 becomes one more than the count of buttons whose text starts with a
                    // digit, i.e. the next free sequence number.
                    byte k2 = 1;
                    for (byte i1 = 0; i1 < 19; i1++){
                        if (bt[i1].getText().charAt(0) >= '0' & bt[i1].getText().charAt(0) <= '9') {
                            k2++;
                        }
                    }
                    for (byte i1 = 0; i1 < 19; i1++) {
                        if (e.getSource() == bt[i1]) {
                            int l = (bt[i1].getText()).indexOf(":");
                            if (l != -1){
                                String num="" + bt[i1].getText().charAt(0);
                                if (bt[i1].getText().charAt(1) >= '0' & bt[i1].getText().charAt(1) <= '9'){
                                    num += bt[i1].getText().charAt(1);
                                }
                                // Only the button holding the latest number (k2 - 1) loses its
                                // prefix; with numbers 1 to 3 assigned, clicking "2-е" changes
                                // nothing, so numbering stays contiguous.
                                if (num.equals(""+(k2-1))){ k2--;
                                    bt[i1].setText((bt[i1].getText()).substring(l+1)); }
                            } 
                            else { bt[i1].setText(k2 + "-е действие:"+ bt[i1].getText()); }
                        }
                    }
                }
            });
        }
        // The hidden field holds one letter per button in display order, which the check listener
        // indexes by button position.
        tfq.setText(rand);
        for (byte i1=0; i1< 19; i1++){ System.out.print(nmbr1[i1] +", "); }
        btn = new JButton("Проверить");
        btn.addActionListener(new ActionListener(){              //нажатие кнопки проверить
           @Override
           public void actionPerformed(ActionEvent ae){
               String t = tff.getText();
               int [] nmbr = new int [19];
               int max = 0; String num = "";
               // The two accepted orders differ only in their fifth and sixth letters.
               String solution1 = "", solution = "CBDNIJO", solution2 = "CBDNJIO";
               for (i = 0; i < 19; i++) {
                   if (bt[i].getText().charAt(0) >= '0' & bt[i].getText().charAt(0) <= '9'){
                       num=""+bt[i].getText().charAt(0);
                       if (bt[i].getText().charAt(1) >= '0' & bt[i].getText().charAt(1) <= '9')
                           num += bt[i].getText().charAt(1);
                       int n = Integer.parseInt(num);
                        nmbr[i] = n; if(max < n) max = n; 
                   }
               }
               // For each rank from 1 to max, finds the button carrying that number and appends
               // its letter, giving the chosen actions in order.
               for (i = 1; i <= max; i++){byte j = 0;
                    while(i != nmbr[j]){ 
                        j++;
                    }
                    solution1 += tfq.getText().charAt(j);
               }
               
                System.out.println(solution1 + "-- " + solution);

               int l = t.length();  
               // A short surname is replaced by an error message and the answer is not checked.
               if(l<5){
                   tff.setText("Не допускается ввод фамилии длиной менее 5 букв!");
               }
               else{
                    for(i=0; i < l; i++)
                    {
                        char c = t.charAt(i);
                        int j = 0;
                    }
               // On success the surname field is locked, the action buttons and check button are
               // hidden, and the pass message is appended.
               if(solution1.equals(solution) | solution1.equals(solution2)){
                   tff.setEditable(false);
                   for(i=0; i < 19; i++)  bt[i].setVisible(false);
                   btn.setVisible(false);
                   tff.setText(tff.getText() + "! \n Тест на знание алгоритма применения ЭП Вами успешно сдан!");
               }else
                   lbd.setText("Неверно!");
               }
           }
        });
        // Panel order: task labels, the 19 action buttons, surname label and field, then hidden
        // key, check button and result label.
        pa.add(lbf1);pa.add(lbf2);pa.add(lbf3); //Панель и метки + кнопки
        for(i=0; i < 19; i++)  pa.add(bt[i]);
        pa.add(lbf);pa.add(tff);
        pa.add(tfq);pa.add(btn);pa.add(lbd);
        c.add(pa);
    }
}
