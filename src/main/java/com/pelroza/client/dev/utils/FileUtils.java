package com.pelroza.client.dev.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.ui.alt.Alt;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// The client's saved files: the friends with their aliases, and the alts.
public class FileUtils {

    public static void loadFiles() {
        List<String[]> friends = read(Client.getInstance().getDataFile(Timer.xorStringA("")), new TypeToken<List<String[]>>() {}.getType());
        if (friends != null) {
            FriendList friendList = Client.getFriendList();
            FriendList.friends.clear();
            friendList.aliases.clear();
            for (String[] friend : friends) {
                FriendList.friends.add(friend[0]);
                friendList.aliases.add(friend[1]);
            }
        }
        List<Alt> alts = read(Client.getInstance().getDataFile(Timer.xorStringA("")), new TypeToken<List<Alt>>() {}.getType());
        if (alts != null) {
            Client.getInstance().getAltManager().getAlts().addAll(alts);
        }
    }

    public static void save() {
        List<String[]> friends = new ArrayList<String[]>();
        FriendList friendList = Client.getFriendList();
        for (int i = 0; i < FriendList.friends.size(); i++) {
            friends.add(new String[] {(String) FriendList.friends.get(i), (String) friendList.aliases.get(i)});
        }
        write(Client.getInstance().getDataFile(Timer.xorStringA("")), friends);
    }

    public static void saveAlts() {
        write(Client.getInstance().getDataFile(Timer.xorStringA("")), Client.getInstance().getAltManager().getAlts());
    }

    private static <T> T read(File file, Type type) {
        if (file == null) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
        }
        catch (IOException | RuntimeException exception) {
            return null;
        }
    }

    private static void write(File file, Object content) {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), new Gson().toJson(content).getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException exception) {
        }
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }

    public static String revealString(String s) {
        return s;
    }

    public static String unpack(String s) {
        return s;
    }

    public static String unscrambleText(String s) {
        return s;
    }
}
