package com.taldarex.wuye.host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the app in Robolectric (its host here) against the stand-in server and
 * does the host's part for a person, one command a line, read from the file named by the system
 * property host.commands, or from standard input:
 * login <account> <password> · start <ActivityClass> [key=value ...] · type <viewIdName> <text> ·
 * click <viewIdName> · clicktext <text> · item <listIdName> <n> · back · wait <ms> · dump · shot <file.png>
 * Not a test (surefire does not pick it); start.sh runs it through JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    @Test
    public void run() throws Exception {
        Driver.server();
        Driver driver = new Driver();
        String file = System.getProperty("host.commands");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty() || file.equals("-")
                ? new InputStreamReader(System.in, "UTF-8") : new FileReader(file));
        driver.launch();
        System.out.println("started: " + driver.dump());
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                System.out.print(run(driver, line.split("\\s+", 3)));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static String run(Driver driver, String[] cmd) throws Exception {
        switch (cmd[0]) {
            case "login":
                return Login.withPresenter(driver, cmd[1], cmd[2]) + "\n";
            case "start":
                String[] rest = cmd.length > 2 ? cmd[2].split("\\s+") : new String[0];
                driver.start(cmd[1], rest);
                return "on " + driver.current().getClass().getSimpleName() + "\n";
            case "type":
                driver.type(cmd[1], cmd.length > 2 ? cmd[2] : "");
                return "";
            case "click":
                driver.click(cmd[1]);
                return "";
            case "clicktext":
                driver.clickText(String.join(" ", Arrays.copyOfRange(cmd, 1, cmd.length)));
                return "";
            case "item":
                driver.item(cmd[1], Integer.parseInt(cmd[2]));
                return "";
            case "back":
                driver.back();
                return "";
            case "wait":
                driver.settle(Long.parseLong(cmd[1]));
                return "";
            case "dump":
                return driver.dump();
            case "shot":
                driver.shot(cmd[1]);
                return "saved " + cmd[1] + "\n";
            default:
                return "unknown command " + cmd[0] + "\n";
        }
    }
}
