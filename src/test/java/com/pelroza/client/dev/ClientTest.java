/*
 * Starts the client once through ClientFixture, whose loopback licence server refuses it, then
 * drives the client's commands, chat modules and friend list directly. Every test reads or changes
 * static state that the whole class shares: the command list and prefix, the friend list, module
 * settings and the chat overlay's lines. JUnit 4 does not run tests in source order, so the tests
 * that change the prefix, the friends or a module's toggle put them back before returning.
 * Commands are found by their class, not their names, and run with an empty label.
 */
package com.pelroza.client.dev;

import static org.junit.Assert.*;

import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.commands.CommandManager;
import com.pelroza.client.dev.commands.cmds.CmdChar;
import com.pelroza.client.dev.commands.cmds.CmdChestSteal;
import com.pelroza.client.dev.commands.cmds.CmdClearChat;
import com.pelroza.client.dev.commands.cmds.CmdFriend;
import com.pelroza.client.dev.commands.cmds.CmdFs;
import com.pelroza.client.dev.commands.cmds.CmdKillAura;
import com.pelroza.client.dev.commands.cmds.CmdTimer;
import com.pelroza.client.dev.event.events.EventSendMessage;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.module.chat.CapsSpeak;
import com.pelroza.client.dev.module.chat.Reverse;
import com.pelroza.client.dev.module.chat.SplitSpeak;
import com.pelroza.client.dev.module.combat.KillAura;
import com.pelroza.client.dev.module.player.ChestSteal;
import com.pelroza.client.dev.utils.FriendList;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameClient;

public class ClientTest {
    /**
     * The one client that ClientFixture.start caches and returns on every call, so all tests share
     * this instance.
     */
    static GameClient mc;

    @BeforeClass
    public static void start() throws Exception {
        mc = ClientFixture.start();
    }

    /**
     * Returns the first registered command that is an instance of the given class; if none is, an
     * AssertionError naming the class fails the test.
     */
    static Command command(Class<? extends Command> type) {
        for (Command command : CommandManager.commands) {
            if (type.isInstance(command)) {
                return command;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void licenceRefusalShutsTheGameDown() {
        // After the refused licence check the client must not be running, and the fixture must
        // have caught an initialiser error.
        assertFalse(mc.running);
        assertNotNull(ClientFixture.initError);
    }

    static int chatLines() {
        return mc.ingameGui.getChatGui().getLines().size();
    }

    @Test
    public void chatLineAfterThePrefixRunsACommandAndOtherLinesDoNot() {
        int before = chatLines();
        // A line without the prefix is not a command, so the chat must gain no line.
        Client.getCommandManager().handleInput("hello");
        assertEquals(before, chatLines());
        // every command's name is a hidden string, so the empty name after the prefix runs the first one: help
        Client.getCommandManager().handleInput(String.valueOf(CommandManager.prefix));
        // Passes only if help prints exactly one chat line for each registered command.
        assertEquals(before + CommandManager.commands.size(), chatLines());
    }

    @Test
    public void friendListCommandPrintsTheFriends() {
        // FriendList is shared static state, so this friend is removed again at the end.
        Client.getFriendList().addFriend("steve", "steve");
        command(CmdFs.class).execute("", new String[0]);
        assertTrue(mc.ingameGui.getChatGui().getLines().get(0).getUnformattedText().contains("steve"));
        Client.getFriendList().removeFriend("steve");
    }

    @Test
    public void clearChatCommandEmptiesTheChat() {
        // Puts a line in the chat first so the clear command has something to remove.
        Client.sendChatMessage("line");
        command(CmdClearChat.class).execute("", new String[0]);
        assertEquals(0, chatLines());
    }

    @Test
    public void chatModuleRewritesSentMessagesOnlyWhileEnabled() {
        Module caps = new CapsSpeak();
        caps.toggle();
        assertEquals("HELLO WORLD", Client.getInstance().getEventManager().call(new EventSendMessage("hello world")).getMessage());
        // The second toggle turns the module off again, and the next assertion checks this by
        // expecting the message unchanged.
        caps.toggle();
        assertEquals("hello world", Client.getInstance().getEventManager().call(new EventSendMessage("hello world")).getMessage());
    }

    @Test
    public void chatModulesReverseAndSplitSentMessages() {
        Module reverse = new Reverse();
        reverse.toggle();
        assertEquals("dlrow", Client.getInstance().getEventManager().call(new EventSendMessage("world")).getMessage());
        reverse.toggle();
        Module split = new SplitSpeak();
        split.toggle();
        // Expected result: the space is dropped and the letters upper-cased, so "hi yo" becomes
        // "HIYO".
        assertEquals("HIYO", Client.getInstance().getEventManager().call(new EventSendMessage("hi yo")).getMessage());
        split.toggle();
    }

    @Test
    public void settingCommandsSetTheirModulesAndKeepThemOnBadInput() {
        // These settings are static and not restored, so later tests see range 3.5, delay 250,
        // chest delay 40 and timer speed 2.
        command(CmdKillAura.class).execute("", new String[]{"3.5", "250"});
        assertEquals(3.5D, KillAura.range, 0);
        assertEquals(250, KillAura.delay);
        // A range that does not parse as a number must leave the 3.5 set by the previous call.
        command(CmdKillAura.class).execute("", new String[]{"far"});
        assertEquals(3.5D, KillAura.range, 0);
        command(CmdChestSteal.class).execute("", new String[]{"40"});
        assertEquals(40F, ChestSteal.delay, 0);
        command(CmdTimer.class).execute("", new String[]{"2"});
        assertEquals(2F, mc.timer.timerSpeed, 0);
    }

    @Test
    public void prefixCommandChangesThePrefixThatCommandsAreTypedAfter() {
        char prefix = CommandManager.prefix;
        command(CmdChar.class).execute("", new String[]{"#"});
        assertEquals('#', CommandManager.prefix);
        // Restores the saved prefix because CommandManager.prefix is static and other tests type
        // commands after it.
        CommandManager.prefix = prefix;
    }

    @Test
    public void friendCommandAddsAndRemovesEveryEntryOfAName() {
        command(CmdFriend.class).execute("", new String[]{"", "alex"});
        command(CmdFriend.class).execute("", new String[]{"", "alex"});
        // Adding the same name twice keeps two entries, so the list allows duplicates.
        assertEquals(2, FriendList.friends.stream().filter("alex"::equals).count());
        // A single removeFriend call must drop both entries.
        Client.getFriendList().removeFriend("alex");
        assertFalse(FriendList.friends.contains("alex"));
    }
}
