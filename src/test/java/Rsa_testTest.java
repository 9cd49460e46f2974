import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

public class Rsa_testTest {
	@Test
	public void acceptsRightOrder() throws Exception {
		Rsa_test applet = Applets.open(Rsa_test.class);
		String sender = Applets.names(applet)[0], receiver = Applets.names(applet)[1];
		Applets.click(applet, receiver + " генерирует пару ключей");
		Applets.click(applet, receiver + " отправляет открытый ключ");
		Applets.click(applet, sender + " кодирует сообщение открытым ключом");
		Applets.click(applet, sender + " отправляет сообщение");
		Applets.click(applet, receiver + " декодирует сообщение закрытым ключом");
		Applets.click(applet, receiver + " читает сообщение");
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		assertEquals("ИВАНОВ! Тест на знание RSA-шифрования Вами успешно сдан!", applet.tff.getText());
		assertTrue(!applet.btn.isVisible() && !Applets.part(applet, 3).isVisible());
	}

	@Test
	public void onlyLastNumberComesOffThenShortSurnameAndWrongOrderAreReported() throws Exception {
		Rsa_test applet = Applets.open(Rsa_test.class);
		JButton[] steps = new JButton[12];
		for (int i = 0; i < 12; i++) {
			steps[i] = (JButton) Applets.part(applet, 3 + i);
			steps[i].doClick();
		}
		steps[0].doClick();
		steps[10].doClick();
		assertTrue(steps[0].getText().startsWith("1-е действие:") && steps[10].getText().startsWith("11-е действие:"));
		steps[11].doClick();
		steps[10].doClick();
		assertTrue(!steps[11].getText().contains(":") && !steps[10].getText().contains(":"));
		applet.tff.setText("ИВАН");
		applet.btn.doClick();
		assertEquals("Не допускается ввод фамилии длиной менее 5 букв!", applet.tff.getText());
		applet.tff.setText("ИВАНОВ");
		applet.btn.doClick();
		assertEquals("Неверно!", Applets.label(applet, 19));
	}
}
