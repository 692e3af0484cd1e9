/*
 * Contract over String keys and values: per-key methods, remove, clear, plus one method returning
 * and one accepting a whole Map.
 */
package brimeza.cv;

import java.util.Map;

public interface MDCAdapter {

    public void f(String key, String val);

    public String e(String key);

    public void remove(String key);

    public void clear();

    public Map<String, String> h();

    public void g(Map<String, String> kvMap);
}
