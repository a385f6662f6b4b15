/*
 * Keeps at most maxSize elements, sorted by the comparator from highest to lowest. insert places
 * each element by binary search, so the list stays sorted and getList always shows the current top
 * elements.
 */
package kd.bos.redis.xcache;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 只保留 TopN 元素、其他元素扔掉的列表
 */
public class TopNList<T> {
    private final List<T> list = new ArrayList<>();
    private final int maxSize;
    private final Comparator<? super T> comparator;

    public TopNList(int maxSize, Comparator<? super T> comparator) {
        this.maxSize = maxSize;
        this.comparator = comparator;
    }

    /**
     * Returns false when maxSize is zero or less, or when the list is full and data does not rank
     * strictly above the last element. A tie with the last element is rejected.
     */
    public boolean insert(T data) {
        if (list.size() < maxSize) {
            insertIntoList(data);
            return true;
        } else if (maxSize > 0 && comparator.compare(data, list.get(list.size() - 1)) > 0) {
            // 如果 top n 大于 0 且 data 排序后比队尾元素排序前，则将元素插入
            list.remove(list.size() - 1);
            insertIntoList(data);
            return true;
        } else {
            return false;
        }
    }

    private void insertIntoList(T data) {
        int insertIndex = binarySearch(list, data);
        list.add(insertIndex, data);
    }

    /**
     * 查找数据在 list 中的插入位置，输入的 list 应为有序列表。
     *
     * @param list 必须有序列表
     * @param data 数据
     * @return 插入后 list.get(pos) == data
     */
    private int binarySearch(List<T> list, T data) {
        int left = 0;
        int right = list.size() - 1;
        while (left <= right) {
            int mid = left + (right - left) / 2;
            // The search is reversed, so a larger element moves the bound left. Example: for list
            // [9,5,2] and data 6, mid 1 compares with 5 and sets right to 0. Then mid 0 compares
            // with 9 and sets left to 1. The result is index 1, giving [9,6,5,2].
            int cmp = comparator.compare(data, list.get(mid));
            if (cmp == 0) {
                return mid;
            } else if (cmp > 0) {
                right = mid - 1;
            } else {
                left = mid + 1;
            }
        }
        return left;
    }

    /**
     * Returns the live internal list, so any change made by a caller alters what later inserts
     * compare against.
     */
    public List<T> getList() {
        return list;
    }
}
