// Stand-in for a codec-selection scorer (library internal).
package codec;

public interface MatchScorer {
    int matches(Object record);
}
