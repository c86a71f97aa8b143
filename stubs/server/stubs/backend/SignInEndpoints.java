package stubs.backend;

import static stubs.backend.BackendServer.string;

import com.google.gson.JsonObject;

/**
 * The backend stand-in's sign-in calls: log in, register, resend the password, accept the terms and
 * the collaborators, the legal texts, and the usage log.
 */
class SignInEndpoints {

    static final String TOS_HTML = "<html><body><h1>Términos y Condiciones</h1><p>Condiciones de uso del servicio CarConnect.</p></body></html>";
    static final String PRIVACY_HTML = "<html><body><h1>Política de Privacidad</h1><p>Cómo trata CarConnect tus datos personales.</p></body></html>";
    static final String COLLABORATORS_HTML = "<html><body><h1>Colaboradores de CarConnect</h1><p>Empresas con las que CarConnect comparte tus datos si lo aceptas.</p></body></html>";

    static void install(BackendServer server) {
        Users users = server.users;

        server.routePublic("requestLoginUser", (body, none) -> {
            Users.User user = users.byEmail(string(body, "email"));
            if (user == null || !user.password.equals(string(body, "password"))) {
                throw new BackendServer.Reply(400, "El email o la contraseña no son correctos");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("auth_token", users.newToken(user));
            answer.addProperty("dongle", user.dongle);
            answer.addProperty("has_dongle", !user.dongle.isEmpty());
            answer.addProperty("has_tos", user.tosAccepted);
            return answer;
        });

        server.routePublic("requestRegisterUser", (body, none) -> {
            String email = string(body, "email");
            if (email.isEmpty() || string(body, "password").isEmpty()) {
                throw new BackendServer.Reply(400, "Faltan el email o la contraseña");
            }
            if (users.byEmail(email) != null) {
                throw new BackendServer.Reply(409, "Ya existe una cuenta con ese email");
            }
            Users.User user = users.add(email, string(body, "password"));
            user.name = string(body, "name");
            user.surname = string(body, "surname");
            user.phone = string(body, "mobile_phone");
            users.sentEmails.add(email + ": valida tu cuenta");
            JsonObject answer = new JsonObject();
            answer.addProperty("token", users.newToken(user));
            return answer;
        });

        server.routePublic("requestResendPassword", (body, none) -> {
            String email = string(body, "email");
            if (users.byEmail(email) == null) {
                throw new BackendServer.Reply(404, "No existe ninguna cuenta con ese email");
            }
            users.sentEmails.add(email + ": recupera tu contraseña");
            return null;
        });

        server.route("acceptTos", (body, user) -> {
            user.tosAccepted = true;
            return null;
        });
        server.route("requestAcceptCollaborators", (body, user) -> {
            user.collaboratorsAccepted = true;
            return null;
        });

        server.routePublic("requestGetTOS", (body, none) -> legalText(TOS_HTML));
        server.routePublic("requestGetPrivacyPolicy", (body, none) -> legalText(PRIVACY_HTML));
        server.routePublic("requestGetCollaborators", (body, none) -> legalText(COLLABORATORS_HTML));

        server.routePublic("requestSetUserLogScreen", (body, none) -> {
            server.usageLog.add(body);
            return null;
        });
        server.routePublic("requestSetUserLogEvent", (body, none) -> {
            server.usageLog.add(body);
            return null;
        });
    }

    private static JsonObject legalText(String html) {
        JsonObject answer = new JsonObject();
        answer.addProperty("content", html);
        return answer;
    }
}
