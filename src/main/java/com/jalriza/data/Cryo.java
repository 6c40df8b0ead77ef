package com.jalriza.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

/**
 * Freezes an object graph to a file and thaws it back with Kryo. Transient fields are left out.
 */
public class Cryo {
    private final Kryo mKryo;

    public Cryo(Kryo kryo) {
        mKryo = kryo;
    }

    public synchronized void freeze(File file, Object object) {
        try (Output output = new Output(new FileOutputStream(file))) {
            mKryo.writeClassAndObject(output, object);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns what was frozen to the file, or null when nothing was.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T thaw(File file) {
        try (Input input = new Input(new FileInputStream(file))) {
            return (T) mKryo.readClassAndObject(input);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
