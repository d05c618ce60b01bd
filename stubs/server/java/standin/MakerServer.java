// Stand-in for the maker's server: the start-up's update info and the city table.
package standin;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class MakerServer {
    private final StandInServer server;

    MakerServer(StandInServer server) {
        this.server = server;
    }

    Object answer(String api, Map<String, String> params) throws IOException {
        switch (api) {
            case "update":
                return StandInServer.result(true, "", update());
            case "city/all":
                return StandInServer.result(true, "", new JsonParser().parse(server.read("cities.json")));
            default:
                return null;
        }
    }

    /** The update info the start-up keeps: no vip record. */
    private Map<String, Object> update() {
        return new LinkedHashMap<>();
    }
}
