package com.sl.myapp.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A small query helper over a list. A null collection is treated as empty.
 */
public class Linq<T> {

    private final List<T> list;

    private Linq(Collection<T> collection) {
        list = collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }

    public static <T> Linq<T> of(Collection<T> collection) {
        return new Linq<>(collection);
    }

    public Linq<T> where(Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T t : list) {
            if (predicate.test(t)) {
                result.add(t);
            }
        }
        return new Linq<>(result);
    }

    /**
     * The first element, or null when there is none.
     */
    public T first() {
        return list.isEmpty() ? null : list.get(0);
    }

    public T first(Predicate<T> predicate) {
        return where(predicate).first();
    }

    /**
     * The elements that match at least one element of the other list.
     */
    public <U> Linq<T> leftJoin(Collection<U> other, BiPredicate<T, U> match) {
        return where(t -> Linq.of(other).first(u -> match.test(t, u)) != null);
    }

    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T t : list) {
            result.add(mapper.apply(t));
        }
        return new Linq<>(result);
    }

    /** The elements' texts with the separator between them. */
    public String join(String separator) {
        List<String> texts = new ArrayList<>();
        for (T t : list) {
            texts.add(String.valueOf(t));
        }
        return String.join(separator, texts);
    }

    public List<T> toList() {
        return new ArrayList<>(list);
    }
}
