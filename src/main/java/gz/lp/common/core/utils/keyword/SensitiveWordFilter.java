/*
 * Builds a character trie once, at class load, from the sensitive-words.txt classpath resource,
 * then answers whether a text contains any listed word. The constructor walks each non-blank
 * trimmed line, creating one Node per character and flagging the node of the last character.
 * isContaintSensitiveWord then tries a trie match starting at every index of the text and stops at
 * the first index that matches. After construction the trie is only read.
 */
package gz.lp.common.core.utils.keyword;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 敏感词过滤: 由 sensitive-words.txt (UTF-8, 每行一个词) 构建的 DFA 词树
 */
public class SensitiveWordFilter {

    /**
     * Built eagerly, so a failure reading the word file breaks class initialization.
     */
    private static final SensitiveWordFilter INSTANCE = new SensitiveWordFilter();

    private final Node root = new Node();

    private static class Node {
        private final Map<Character, Node> next = new HashMap<>();
        /**
         * True when the path from root to this node spells a whole word, so "ab" and "abc" share
         * their first two nodes.
         */
        private boolean end;
    }

    private SensitiveWordFilter() {
        try (InputStream in = SensitiveWordFilter.class.getResourceAsStream("/sensitive-words.txt")) {
            for (String word : IoUtil.readUtf8Lines(in, new ArrayList<>())) {
                if (StrUtil.isNotBlank(word)) {
                    Node node = root;
                    for (char c : word.trim().toCharArray()) {
                        node = node.next.computeIfAbsent(c, k -> new Node());
                    }
                    node.end = true;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static SensitiveWordFilter getSensitiveWordFilter() {
        return INSTANCE;
    }

    /**
     * 文本中是否含有敏感词
     *
     * @param matchType 1 最小匹配(遇到最短的词即停止), 2 最大匹配(匹配到最长的词)
     */
    public boolean isContaintSensitiveWord(String txt, int matchType) {
        for (int i = 0; i < txt.length(); i++) {
            if (checkSensitiveWord(txt, i, matchType) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从 beginIndex 开始匹配到的敏感词长度, 没有时为 0
     */
    private int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        Node node = root;
        int matchLength = 0;
        for (int i = beginIndex; i < txt.length(); i++) {
            // Steps one character deeper; a missing child ends the walk, keeping the length of the
            // last complete word seen.
            node = node.next.get(txt.charAt(i));
            if (node == null) {
                break;
            }
            if (node.end) {
                matchLength = i - beginIndex + 1;
                // Type 1 stops at the shortest word. With words "ab" and "abc" and the text
                // "abcd", type 1 gives 2; any other type keeps scanning and gives 3.
                if (matchType == 1) {
                    break;
                }
            }
        }
        return matchLength;
    }
}
