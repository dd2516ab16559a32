// Stand-in for OpenVPN for Android's ConfigParser: reads a client config (options one per line,
// inline <tag> blocks skipped) and converts it to a profile. A text that is not a client config
// with a remote is a ConfigParseError.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private final Map<String, List<String[]>> options = new LinkedHashMap<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        String inlineTag = null;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            if (inlineTag != null) {
                if (line.equals("</" + inlineTag + ">")) inlineTag = null;
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                inlineTag = line.substring(1, line.length() - 1);
                continue;
            }
            // Splits on bare whitespace, so a quoted argument with spaces breaks apart; the real
            // parser honours quotes and backslash escapes.
            String[] words = line.split("\\s+");
            options.computeIfAbsent(words[0], k -> new ArrayList<>()).add(words);
        }
        if (inlineTag != null) throw new ConfigParseError("Unterminated inline block <" + inlineTag + ">");
        if (!options.containsKey("client") && !(options.containsKey("tls-client") && options.containsKey("pull"))) {
            throw new ConfigParseError("Not a client config");
        }
        if (!options.containsKey("remote")) throw new ConfigParseError("No remote in the config");
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile();
        // Takes only the first remote; the real parser makes a connection entry for every remote.
        String[] remote = options.get("remote").get(0);
        if (remote.length < 2) throw new ConfigParseError("remote needs a host");
        profile.remoteHost = remote[1];
        String[] port = last("port");
        try {
            if (port != null && port.length > 1) profile.remotePort = Integer.parseInt(port[1]);
            if (remote.length > 2) profile.remotePort = Integer.parseInt(remote[2]);
        } catch (NumberFormatException e) {
            throw new ConfigParseError("Bad port: " + e.getMessage());
        }
        String[] proto = last("proto");
        if (proto != null && proto.length > 1) profile.proto = proto[1];
        if (remote.length > 3) profile.proto = remote[3];
        for (String[] option : options.getOrDefault("dhcp-option", new ArrayList<>())) {
            if (option.length > 2 && option[1].equals("DNS")) {
                if (profile.q == null) profile.q = option[2];
                else if (profile.r == null) profile.r = option[2];
            }
        }
        return profile;
    }

    private String[] last(String option) {
        List<String[]> all = options.get(option);
        return all == null ? null : all.get(all.size() - 1);
    }
}
