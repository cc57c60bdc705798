/* Stand-in for gRPC's substream drain task (library internal that the app never runs). */
package transport;

public class SubstreamTask {
    public Owner owner;
    public Object substream;

    public static class Owner {
        public Object stream;
    }
}
