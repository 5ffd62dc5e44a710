/*
 * Each test builds a fresh Server whose printed output goes to an in-memory buffer, loads the
 * plug-in from the test class path into a temporary folder, and keeps whatever enabling printed.
 * type feeds lines to the server, then returns and clears everything printed since its last call,
 * so each assertion sees only the output of its own lines. Tests join players with chosen
 * permissions and compare the exact text, including the order of lines and each message's trailing
 * newline.
 */
package me.torlaza.chatmanager9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server with the plug-in as the start command does, types lines into it and
 * reads what the players receive, colour codes dropped.
 */
public class ChatManager9Test {

	/**
	 * A new folder for each test, so no config.yml saved or edited by an earlier test is present
	 * when the plug-in enables.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Collects every line the server prints; type drains it after each call.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private String enabled;

	@Before
	public void start() throws Exception {
		// UTF-8 here matches the decoding in type, so characters such as » in the reload messages
		// come back intact.
		server = new Server(new PrintStream(out, true, "UTF-8"));
		// The test class loader must supply plugin.yml and config.yml; the plug-in's data folder
		// is made under the temporary root.
		server.load(getClass().getClassLoader(), folder.getRoot());
		// Calling type with no lines only drains what enabling printed, and keeps it for the first
		// test.
		enabled = type();
	}

	private String type(String... lines) throws Exception {
		for (String line : lines) {
			server.handle(line);
		}
		// § with the one character after it is a colour code, so both go: "§6Hi" becomes "Hi".
		String printed = out.toString("UTF-8").replaceAll("\u00a7.", "");
		// Without the reset, the next call would return this output again.
		out.reset();
		return printed;
	}

	@Test
	public void enableGreetsTheConsoleAndSavesTheConfig() {
		assertEquals("[console] ChatManager 9 Has Been Enabled\n", enabled);
		// The data folder is named from plugin.yml, and enabling must save the default config
		// there.
		assertTrue(new File(folder.getRoot(), "ChatManager9/config.yml").isFile());
	}

	@Test
	public void chatClearBlanksEveryScreenThenNamesTheSender() throws Exception {
		// Only alice holds the clear permission, so bob's attempt below must print nothing.
		type("join alice ChatManager9.chatclear", "join bob");
		assertEquals("", type("bob /ChatClear"));
		StringBuilder expected = new StringBuilder();
		// A clear sends a blank line to alice and then to bob, 300 times over, before the notice.
		for (int i = 0; i < 300; i++) {
			expected.append("[alice] \n[bob] \n");
		}
		expected.append("[alice] Chat was cleared by alice\n[bob] Chat was cleared by alice\n");
		assertEquals(expected.toString(), type("alice /ChatClear"));
		// The console may clear too; replace only swaps the name that ends each notice, since no
		// blank line ends in "alice\n".
		assertEquals(expected.toString().replace("alice\n", "console\n"), type("console /ChatClear"));
	}

	@Test
	public void helpGoesToTheSenderOnly() throws Exception {
		// Bob joins only to show that help reaches alice alone.
		assertEquals("[alice] Help for alice\n[alice] /Sales /Vote /Discord /Website /Store\n",
				type("join alice ChatManager9.help", "join bob", "alice /Help"));
		assertEquals("[console] Help for console\n[console] /Sales /Vote /Discord /Website /Store\n", type("console /Help"));
	}

	@Test
	public void infoCommandsAnswerTheSenderAndAnnouncementsReachEveryone() throws Exception {
		// No vote permission is granted, yet /Vote still answers alice below.
		type("join alice ChatManager9.Sales ChatManager9.Discord ChatManager9.Website ChatManager9.Store ChatManager9.Announce", "join bob");
		String[][] cases = {
				{ "/Sales", "[alice] The store has a sale on, alice\n" },
				{ "/Vote", "[alice] Vote for the server, alice\n" },
				{ "/Discord", "[alice] Join our Discord, alice\n" },
				{ "/Website", "[alice] Visit our website, alice\n" },
				{ "/Store", "[alice] Visit our store, alice\n" },
				{ "/AA Discord", "[alice] alice asks you to join our Discord\n[bob] alice asks you to join our Discord\n" },
				{ "/AA Sales", "[alice] alice says a sale is on\n[bob] alice says a sale is on\n" },
				{ "/AA Website", "[alice] alice asks you to visit our website\n[bob] alice asks you to visit our website\n" },
				{ "/AA Store", "[alice] alice asks you to visit our store\n[bob] alice asks you to visit our store\n" },
				{ "/AA Vote", "[alice] alice asks you to vote for the server\n[bob] alice asks you to vote for the server\n" },
				{ "/AA", "" } };
		for (String[] c : cases) {
			// The command serves as the assertion message, so a failure names the row; /AA with no
			// argument must print nothing.
			assertEquals(c[0], c[1], type("alice " + c[0]));
		}
		assertEquals("[alice] console says a sale is on\n[bob] console says a sale is on\n", type("console /AA Sales"));
	}

	@Test
	public void staffChatKeepsMessagesAmongReceivers() throws Exception {
		// carol holds only the receive node and bob holds nothing, which decides who sees staff
		// messages.
		type("join alice ChatManager9.staffchat ChatClear.staffchat.recieve", "join bob", "join carol ChatClear.staffchat.recieve");
		assertEquals("[alice] You joined staff chat, alice\n", type("alice /StaffChat"));
		// In staff chat the text reaches only holders of the receive node, sender included, and is
		// not sent as public chat.
		assertEquals("[alice] [Staff] alice: hi all\n[carol] [Staff] alice: hi all\n", type("alice hi all"));
		assertEquals("[alice] You left staff chat, alice\n", type("alice /StaffChat"));
		// Nothing prints for the console, although it passes every permission check.
		assertEquals("", type("console /StaffChat"));
		assertEquals("[alice] <alice> hi\n[bob] <alice> hi\n[carol] <alice> hi\n", type("alice hi"));
	}

	@Test
	public void lockCancelsChatUntilUnlockedUnlessBypassed() throws Exception {
		type("join alice ChatManager9.lock ChatManager9.unlock", "join bob ChatManager9.lock ChatManager9.bypass");
		// The broadcast to all comes before the confirmation to alice.
		assertEquals("[alice] alice locked their chat\n[bob] alice locked their chat\n[alice] Your chat is locked, alice\n", type("alice /Lock"));
		// A second lock and a lock from the console both print nothing.
		assertEquals("", type("alice /Lock"));
		assertEquals("", type("console /Lock"));
		// Locked chat is cancelled, and only the sender gets the warning.
		assertEquals("[alice] You can not chat while locked, alice\n", type("alice hi"));
		// Bob locks as well but holds bypass, so his chat still goes out.
		type("bob /Lock");
		assertEquals("[alice] <bob> hi\n[bob] <bob> hi\n", type("bob hi"));
		// Command names match in any case, so /unLock reaches the unlock command.
		assertEquals("[alice] alice unlocked their chat\n[bob] alice unlocked their chat\n[alice] Your chat is unlocked, alice\n", type("alice /unLock"));
		assertEquals("[alice] <alice> hi\n[bob] <alice> hi\n", type("alice hi"));
		// Unlocking an unlocked chat prints nothing.
		assertEquals("", type("alice /unLock"));
	}

	@Test
	public void autoBroadcastRepeatsEvery5000Ticks() throws Exception {
		String lines = "[alice] See what is on sale with /Sales\n[bob] See what is on sale with /Sales\n";
		// The counter starts at 0, so the first broadcast falls on tick 1; ticks 2 to 5000 stay
		// quiet and tick 5001 repeats it.
		assertEquals(lines, type("join alice", "join bob", "tick"));
		assertEquals("", type("tick 4999"));
		assertEquals(lines, type("tick"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		type("join alice ChatManager9.reload ChatManager9.help", "join bob ChatManager9.help");
		// Overwrites the saved config; the keys listed here replace the jar's defaults once it is
		// reread.
		Files.write(new File(folder.getRoot(), "ChatManager9/config.yml").toPath(),
				"HelpPage:\n- '&6New help'\nAutoBroadCaster:\n- '&bNew broadcast'\n".getBytes("UTF-8"));
		// Bob lacks the reload permission, so nothing prints.
		assertEquals("", type("bob /CM9Reload"));
		assertEquals("[alice] ChatManager9 \u00bb Reloading!\n[alice] ChatManager9 \u00bb Finished!\n", type("alice /CM9Reload"));
		// Help now prints only the new line, its & code turned into § and then stripped.
		assertEquals("[alice] New help\n", type("alice /Help"));
		// The broadcaster also uses the reread list, and tick 1 is still the first one due.
		assertEquals("[alice] New broadcast\n[bob] New broadcast\n", type("tick"));
	}
}
