package stubs.backend;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The backend stand-in's accounts: users by e-mail, the session tokens issued to them, and the
 * e-mails the backend would have sent them.
 */
public class Users {

    public static class User {
        public String email;
        public String password;
        public String name;
        public String surname;
        public String phone;
        public String dongle = "";
        public boolean tosAccepted;
        public boolean collaboratorsAccepted;
    }

    private final Map<String, User> byEmail = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    public final List<String> sentEmails = new CopyOnWriteArrayList<>();

    public User add(String email, String password) {
        User user = new User();
        user.email = email;
        user.password = password;
        byEmail.put(email.toLowerCase(), user);
        return user;
    }

    public User byEmail(String email) {
        return byEmail.get(email.toLowerCase());
    }

    public java.util.Collection<User> all() {
        return byEmail.values();
    }

    public User byToken(String token) {
        return token.isEmpty() ? null : byToken.get(token);
    }

    public String newToken(User user) {
        String token = UUID.randomUUID().toString();
        byToken.put(token, user);
        return token;
    }
}
