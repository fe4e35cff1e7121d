package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for a server's command sender, the console or a player: it prints each message it
 * receives after its name and keeps them. An operator has every permission, anybody else none.
 */
public class StandInSender implements CommandSender {

    private final String name;
    private final boolean op;
    private final List<String> messages = new ArrayList<>();

    public StandInSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public String getName() {
        return name;
    }
}
