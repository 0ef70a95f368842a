/*
 * Compares two label-score entries by score alone. Labels never affect the order, so equal scores
 * tie.
 */
package app.punch.repo

/**
 * Orders entries by ascending score, putting the lowest-scoring entry at the heap head.
 */
class LabelScoreComparator : Comparator<Map.Entry<String, Float>> {
    override fun compare(o1: Map.Entry<String, Float>, o2: Map.Entry<String, Float>): Int =
        (o1.value).compareTo(o2.value)
}
