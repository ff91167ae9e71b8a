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
 * login <account> <password> · start <ActivityClass> [key=value|key="a b"|key=int:1 ...] · type <view> <text> ·
 * ime <view> go|search|send|next|done · link <address> (a tap on a link of the shown web page, relative to it) ·
 * click <view> · clicktext <text> · item <listIdName> <n> · back · wait <ms> · dump · shot <file.png> ·
 * longclick <view> · longtext <text> · set <view> <value> · touch [view] x,y [x,y ...] · swipe <view> left|right ·
 * photo <file> · scan <code> · voice <text> · face <text> · nfc <hexId> · push <json> · expire tokens|sessions
 * (a view is an id name, id#n for the n-th shown one, a content description or a field's hint)
 * Not a test (surefire does not pick it); start.sh runs it through JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi", // a phone's 1080x1920 screen
        shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, ShadowBackKey.class})
public class Host {

    @Test
    public void run() throws Exception {
        Driver.server();
        Driver driver = new Driver();
        Person person = new Person(driver);
        // Robolectric's native graphics set their JNI constants up (FileDescriptor, the nio buffer classes) on first use,
        // with the JNIEnv each caller stores in one global: a first use on two threads at once (a completed work
        // order's photo and signature decoded in the background) aborts the process. A file decoded here, on the main
        // thread, sets them up.
        android.graphics.BitmapFactory.decodeFile(person.picture.getPath());
        String file = System.getProperty("host.commands");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty() || file.equals("-")
                ? new InputStreamReader(System.in, "UTF-8") : new FileReader(file));
        driver.launch();
        android.util.DisplayMetrics screen = driver.current().getResources().getDisplayMetrics();
        System.out.println("screen: " + screen.widthPixels + "x" + screen.heightPixels + " px");
        System.out.println("started: " + driver.dump());
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                person.expandLists();
                System.out.print(run(driver, person, line.split("\\s+", 3)));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static String run(Driver driver, Person person, String[] cmd) throws Exception {
        switch (cmd[0]) {
            case "login":
                return Login.withPresenter(driver, cmd[1], cmd[2]) + "\n";
            case "start":
                driver.start(cmd[1], cmd.length > 2 ? words(cmd[2]) : new String[0]);
                return "on " + driver.current().getClass().getSimpleName() + "\n";
            case "type":
                driver.type(cmd[1], cmd.length > 2 ? cmd[2] : "");
                return "";
            case "ime":
                driver.ime(cmd[1], cmd[2]);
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
            case "link":
                driver.link(cmd[1]);
                return "";
            case "wait":
                driver.pass(Long.parseLong(cmd[1]));
                return "";
            case "longclick":
                driver.view(cmd[1]).performLongClick();
                driver.settle(300);
                return "";
            case "longtext":
                longText(driver, String.join(" ", Arrays.copyOfRange(cmd, 1, cmd.length)));
                return "";
            case "set":
                person.set(driver.view(cmd[1]), cmd[2]);
                driver.settle(300);
                return "";
            case "touch":
                // touch <view> x,y ... in the view's pixels, or touch x,y ... on the screen's top window
                boolean screen = cmd[1].contains(",");
                person.touch(screen ? driver.roots().get(0) : driver.view(cmd[1]),
                        ((screen ? cmd[1] + " " : "") + (cmd.length > 2 ? cmd[2] : "")).trim().split("\\s+"));
                driver.settle(300);
                return "";
            case "swipe":
                person.swipe(driver.view(cmd[1]), cmd[2]);
                driver.pass(500);
                return "";
            case "photo":
                person.picture = new java.io.File(cmd[1]).getAbsoluteFile();
                return person.picture.isFile() ? "" : "no file " + cmd[1] + "\n";
            case "scan":
                System.setProperty("wuye.scan", String.join(" ", Arrays.copyOfRange(cmd, 1, cmd.length)));
                return "";
            case "voice":
                System.setProperty("wuye.voice", String.join(" ", Arrays.copyOfRange(cmd, 1, cmd.length)));
                return "";
            case "face":
                System.setProperty("wuye.face", String.join(" ", Arrays.copyOfRange(cmd, 1, cmd.length)));
                return "";
            case "expire":
                // the time a session is left alone: access tokens lapse (tokens), or the refresh tokens too (sessions)
                if (cmd.length > 1 && cmd[1].equals("sessions")) {
                    Driver.server().expireSessions();
                } else {
                    Driver.server().expireTokens();
                }
                return "";
            case "nfc":
                person.nfc(cmd[1]);
                driver.settle(300);
                return "";
            case "push":
                person.push(String.join(" ", Arrays.copyOfRange(cmd, 1, cmd.length)));
                driver.settle(300);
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

    /** The words of start's extras: spaces inside quotes, braces or brackets stay; a value's surrounding quotes go. */
    private static String[] words(String line) {
        java.util.List<String> words = new java.util.ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        int depth = 0;
        char last = ' ';
        for (char c : (line + " ").toCharArray()) {
            if (Character.isWhitespace(c) && !quoted && depth == 0) {
                if (word.length() > 0) {
                    words.add(word.toString().replaceFirst("^([^=\"]*=)\"(.*)\"$", "$1$2"));
                    word.setLength(0);
                }
                continue;
            }
            quoted ^= c == '"' && last != '\\';
            depth += quoted ? 0 : c == '{' || c == '[' ? 1 : c == '}' || c == ']' ? -1 : 0;
            word.append(c);
            last = c;
        }
        return words.toArray(new String[0]);
    }

    /** A long press on the shown text: the view that takes it, or the list row it is in. */
    private static void longText(Driver driver, String text) {
        for (android.view.View root : driver.roots()) {
            android.view.View v = Driver.findText(root, text);
            while (v != null && !v.isLongClickable() && v.getParent() instanceof android.view.View
                    && !(v.getParent() instanceof android.widget.AdapterView)) {
                v = (android.view.View) v.getParent();
            }
            if (v != null) {
                v.performLongClick();
                driver.settle(300);
                return;
            }
        }
        throw new IllegalArgumentException("no text " + text);
    }
}
