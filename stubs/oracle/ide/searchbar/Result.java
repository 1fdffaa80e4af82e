// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.searchbar;

import java.util.Objects;

import javax.swing.Icon;

/**
 * A search result; two results are equal when one provider made them for equal data.
 */
public final class Result<T>
{
    /**
     * Builds a result of the provider for the data.
     */
    public static final class ResultBuilder<T>
    {
        public ResultBuilder(Provider<T> provider, T data)
        {
            this.provider = provider;
            this.data = data;
        }

        public ResultBuilder<T> displayText(String text)
        {
            this.text = text;
            return this;
        }

        public ResultBuilder<T> displayIcon(Icon icon)
        {
            this.icon = icon;
            return this;
        }

        public ResultBuilder<T> displayLocation(String location)
        {
            this.location = location;
            return this;
        }

        public Result<T> build()
        {
            return new Result<>(provider, data, text, icon, location);
        }

        private final Provider<T> provider;
        private final T data;
        private String text;
        private Icon icon;
        private String location;
    }

    private Result(Provider<T> provider, T data, String text, Icon icon, String location)
    {
        this.provider = provider;
        this.data = data;
        this.text = text;
        this.icon = icon;
        this.location = location;
    }

    public String displayText()
    {
        return text;
    }

    public Icon displayIcon()
    {
        return icon;
    }

    public String displayLocation()
    {
        return location;
    }

    public T data()
    {
        return data;
    }

    /**
     * Opens the data through the provider that made this result.
     */
    public void open()
    {
        provider.open(data);
    }

    public boolean equals(Object o)
    {
        return o instanceof Result && provider.equals(((Result<?>)o).provider) &&
               Objects.equals(data, ((Result<?>)o).data);
    }

    public int hashCode()
    {
        return Objects.hash(provider, data);
    }

    private final Provider<T> provider;
    private final T data;
    private final String text;
    private final Icon icon;
    private final String location;
}
