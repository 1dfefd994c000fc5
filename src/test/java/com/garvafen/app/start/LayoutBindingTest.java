package com.garvafen.app.start;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garvafen.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Every view that the compiled code reads through a ButterKnife $$ViewBinder, a view binding, a
 * data-binding class or a Kotlin synthetic accessor is in the layout it is read from, with that id,
 * as that type or a subtype. The reads come from the compiled classes: the id and cast of each
 * find call in a binder's bind, a view binding's bind or an accessor of a Kotlin file class; a
 * view binding's bind then runs over the layout; a data-binding class is built over the inflated
 * layout and its view fields must be set (where two modules' classes name one layout, the one the
 * data-binding mappers hand out). A binder or accessor reads the
 * layouts that its class (with its nested classes) names, with its superclasses' layouts around
 * them (the base screen's frame); the one of them that has most of the views is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

  private static final File CLASSES = new File("target/classes");
  private static final Set<String> FINDERS = new java.util.HashSet<>(java.util.Arrays.asList(
      "findRequiredView", "findOptionalView", "findViewById", "findChildViewById"));

  /** One view read: its id, the type it is cast to, and who reads it. */
  private static final class Read {
    final int id;
    final boolean required;
    final String reader;
    String type = "android/view/View";

    Read(int id, boolean required, String reader) {
      this.id = id;
      this.required = required;
      this.reader = reader;
    }
  }

  private Resources res;
  private LayoutInflater inflater;
  private ContextThemeWrapper themed;
  private final Map<String, File> classFiles = new HashMap<>();
  private final Map<String, String> supers = new HashMap<>();
  private final Map<String, List<String>> families = new HashMap<>();
  private final Map<String, ViewGroup> trees = new HashMap<>();
  private final Set<String> merges = new java.util.HashSet<>();
  /** layout name -> problems found in it */
  private final Map<String, Set<String>> problems = new TreeMap<>();

  @Test
  public void everyLayoutHasTheViewsItsCodeReads() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    res = app.getResources();
    themed = new ContextThemeWrapper(app, R.style.AppTheme);
    inflater = LayoutInflater.from(themed);
    listClasses(CLASSES, "");
    assertTrue("no compiled classes in " + CLASSES, classFiles.size() > 1000);

    int readers = 0;
    for (String name : new TreeSet<>(classFiles.keySet())) {
      ClassReader reader = new ClassReader(Files.readAllBytes(classFiles.get(name).toPath()));
      String[] interfaces = reader.getInterfaces();
      if (name.endsWith("$$ViewBinder")) {
        List<Read> reads = new ArrayList<>();
        for (String binder = name; classFiles.containsKey(binder); binder = superName(binder)) {
          reads.addAll(scan(binder, m -> m.equals("bind")));
        }
        checkClassReads(name.substring(0, name.length() - "$$ViewBinder".length()), reads);
        readers++;
      } else if (name.endsWith("Kt")) {
        // Kotlin file classes: each synthetic accessor is a static getter over its screen class
        Map<String, List<Read>> byTarget = new TreeMap<>();
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
          @Override
          public MethodVisitor visitMethod(int access, String m, String desc, String sig, String[] ex) {
            if ((access & Opcodes.ACC_STATIC) != 0 && m.startsWith("get")
                && desc.matches("\\(L[^;]+;\\)L[^;]+;")) {
              String target = desc.substring(2, desc.indexOf(';'));
              return new FindScanner(byTarget.computeIfAbsent(target, t -> new ArrayList<>()), name + "." + m);
            }
            return null;
          }
        }, 0);
        for (Map.Entry<String, List<Read>> e : byTarget.entrySet()) {
          if (!e.getValue().isEmpty()) {
            checkClassReads(e.getKey(), e.getValue());
            readers++;
          }
        }
      } else if (java.util.Arrays.asList(interfaces).contains("androidx/viewbinding/ViewBinding")
          && name.startsWith("com/")) {
        List<Read> reads = scan(name, m -> true);
        Set<String> layouts = layoutsOf(name);
        for (String layout : layouts) {
          checkViewBinding(name, layout, reads);
        }
        if (layouts.isEmpty()) {
          problem("?", name + " names no layout");
        }
        readers++;
      } else if ("androidx/databinding/ViewDataBinding".equals(reader.getSuperName())
          && name.startsWith("com/")) {
        checkDataBinding(name);
        readers++;
      }
    }
    StringBuilder report = new StringBuilder(readers + " readers checked; layouts lacking what their code reads: "
        + problems.size() + "\n");
    for (Map.Entry<String, Set<String>> e : problems.entrySet()) {
      report.append(e.getKey()).append(":\n");
      for (String p : e.getValue()) {
        report.append("    ").append(p).append('\n');
      }
    }
    System.out.println(report);
    assertTrue(report.toString(), problems.isEmpty());
  }

  /** Binders and accessors: the layouts of the class family, around them the superclasses' ones. */
  private void checkClassReads(String target, List<Read> reads) throws IOException {
    Set<String> own = layoutsOfFamily(target);
    List<String> base = new ArrayList<>();
    for (String s = superName(target); s != null && classFiles.containsKey(s); s = superName(s)) {
      base.addAll(layoutsOfFamily(s));
    }
    if (own.isEmpty() && base.isEmpty()) {
      problem("?", target.replace('/', '.') + " reads views but names no layout");
      return;
    }
    if (own.isEmpty()) {
      own.add(base.remove(0));
    }
    String best = null;
    List<String> bestFaults = null;
    for (String layout : own) {
      List<String> faults = faults(layout, base, reads);
      if (bestFaults == null || faults.size() < bestFaults.size()) {
        best = layout;
        bestFaults = faults;
      }
    }
    for (String f : bestFaults) {
      problem(best, f);
    }
  }

  /** A view binding: the views its bind finds; then its bind itself runs over the layout (root cast). */
  private void checkViewBinding(String name, String layout, List<Read> reads) throws Exception {
    List<String> faults = faults(layout, new ArrayList<>(), reads);
    for (String f : faults) {
      problem(layout, f);
    }
    if (faults.isEmpty()) {
      ViewGroup tree = tree(layout);
      View root = merges.contains(layout) ? tree : tree.getChildAt(0);
      try {
        for (java.lang.reflect.Method bind : type(name).getMethods()) {
          if (Modifier.isStatic(bind.getModifiers()) && bind.getReturnType() == type(name)
              && java.util.Arrays.equals(bind.getParameterTypes(), new Class<?>[] {View.class})) {
            bind.invoke(null, root);
          }
        }
      } catch (java.lang.reflect.InvocationTargetException e) {
        problem(layout, simple(name) + ".bind fails over it: " + e.getCause());
      }
    }
  }

  private List<String> faults(String layout, List<String> base, List<Read> reads) {
    List<String> faults = new ArrayList<>();
    for (Read read : reads) {
      View view = tree(layout).findViewById(read.id);
      for (int i = 0; view == null && i < base.size(); i++) {
        view = tree(base.get(i)).findViewById(read.id);
      }
      String what = res.getResourceEntryName(read.id) + " (" + simple(read.type) + ", read by "
          + simple(read.reader) + ")";
      if (view == null) {
        if (read.required) {
          faults.add(what + " is missing");
        }
      } else if (!type(read.type).isInstance(view)) {
        faults.add(what + " is a " + view.getClass().getSimpleName());
      }
    }
    return faults;
  }

  /**
   * A data-binding class: its layout inflated, each of its generated subclasses built over it as
   * the mapper does; every view field is set.
   */
  private void checkDataBinding(String name) throws Exception {
    Set<String> layouts = layoutsOf(name);
    String layout = layouts.isEmpty() ? "?" : layouts.iterator().next();
    Class<?> type = type(name);
    // two modules' bindings may name one layout: the one the data-binding mappers hand out binds it
    try {
      Object bound = androidx.databinding.DataBindingUtil.bind(fresh(layout));
      if (bound != null && !type.isInstance(bound)) {
        return;
      }
    } catch (RuntimeException e) {
      // no mapper knows the layout: the class is checked on its own
    }
    for (String sub : classFiles.keySet()) {
      if (!name.equals(superName(sub))) {
        continue;
      }
      Object binding;
      try {
        View root = fresh(layout);
        binding = type(sub).getConstructor(androidx.databinding.DataBindingComponent.class, View.class)
            .newInstance(null, root);
      } catch (java.lang.reflect.InvocationTargetException e) {
        problem(layout, simple(sub) + " fails over it: " + e.getCause());
        continue;
      }
      for (Field f : type.getDeclaredFields()) {
        if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
            && View.class.isAssignableFrom(f.getType()) && f.get(binding) == null) {
          problem(layout, f.getName() + " (" + f.getType().getSimpleName() + ", read by " + simple(sub)
              + ") is missing");
        }
      }
    }
  }

  /** The find calls of the named methods: the id pushed last before each, the narrowest cast after. */
  private List<Read> scan(String cls, java.util.function.Predicate<String> methods) throws IOException {
    List<Read> reads = new ArrayList<>();
    new ClassReader(Files.readAllBytes(classFiles.get(cls).toPath())).accept(new ClassVisitor(Opcodes.ASM9) {
      @Override
      public MethodVisitor visitMethod(int access, String m, String desc, String sig, String[] ex) {
        return methods.test(m) ? new FindScanner(reads, cls) : null;
      }
    }, 0);
    return reads;
  }

  /** The cast of a found view is the one right after the find (or ButterKnife's castView). */
  private final class FindScanner extends MethodVisitor {
    private final List<Read> reads;
    private final String reader;
    private Integer lastInt;
    private Read current;
    private boolean armed;
    private final Map<Integer, Read> locals = new HashMap<>();

    FindScanner(List<Read> reads, String reader) {
      super(Opcodes.ASM9);
      this.reads = reads;
      this.reader = reader;
    }

    @Override
    public void visitLdcInsn(Object value) {
      armed = false;
      if (value instanceof Integer) {
        lastInt = (Integer) value;
      }
    }

    @Override
    public void visitMethodInsn(int op, String owner, String m, String desc, boolean itf) {
      if (FINDERS.contains(m) && desc.contains("I") && lastInt != null && isId(lastInt)) {
        current = new Read(lastInt, !m.equals("findOptionalView"), reader);
        reads.add(current);
        armed = true;
      } else {
        armed = current != null && (m.equals("castView") || m.startsWith("checkNotNull") && armed);
      }
    }

    @Override
    public void visitTypeInsn(int op, String type) {
      if (op == Opcodes.CHECKCAST && armed && !type.startsWith("[")) {
        Class<?> cast = type(type);
        if (View.class.isAssignableFrom(cast) && type(current.type).isAssignableFrom(cast)) {
          current.type = type;
        }
        return;
      }
      armed = false;
    }

    @Override
    public void visitInsn(int op) {
      armed &= op == Opcodes.DUP;
    }

    @Override
    public void visitVarInsn(int op, int var) {
      if (op == Opcodes.ASTORE) {
        if (armed) {
          locals.put(var, current);
        } else {
          locals.remove(var);
        }
        armed = false;
      } else if (op == Opcodes.ALOAD && locals.containsKey(var)) {
        current = locals.get(var);
        armed = true;
      } else {
        armed = false;
      }
    }

    @Override
    public void visitIntInsn(int op, int operand) {
      armed = false;
    }

    @Override
    public void visitFieldInsn(int op, String owner, String name, String desc) {
      armed = false;
    }

    @Override
    public void visitJumpInsn(int op, org.objectweb.asm.Label label) {
      armed = false;
    }
  }

  private boolean isId(int value) {
    try {
      return "id".equals(res.getResourceTypeName(value));
    } catch (Resources.NotFoundException e) {
      return false;
    }
  }

  /** The layouts whose ids a class's code pushes. */
  private Set<String> layoutsOf(String cls) throws IOException {
    Set<String> layouts = new LinkedHashSet<>();
    new ClassReader(Files.readAllBytes(classFiles.get(cls).toPath())).accept(new ClassVisitor(Opcodes.ASM9) {
      @Override
      public MethodVisitor visitMethod(int access, String m, String desc, String sig, String[] ex) {
        return new MethodVisitor(Opcodes.ASM9) {
          @Override
          public void visitLdcInsn(Object value) {
            if (value instanceof Integer) {
              try {
                if ("layout".equals(res.getResourceTypeName((Integer) value))
                    && (Integer) value >>> 24 == 0x7f) {
                  layouts.add(res.getResourceEntryName((Integer) value));
                }
              } catch (Resources.NotFoundException e) {
                // another number
              }
            }
          }
        };
      }
    }, 0);
    return layouts;
  }

  private Set<String> layoutsOfFamily(String cls) throws IOException {
    String outer = cls.contains("$") ? cls.substring(0, cls.indexOf('$')) : cls;
    Set<String> layouts = new LinkedHashSet<>();
    for (String member : families.getOrDefault(outer, new ArrayList<>())) {
      layouts.addAll(layoutsOf(member));
    }
    return layouts;
  }

  /** A fresh copy: a data binding clears the tags that the next one would find its views by. */
  private View fresh(String layout) {
    return inflater.inflate(res.getIdentifier(layout, "layout", "com.garvafen.app"), new FrameLayout(themed), false);
  }

  private ViewGroup tree(String layout) {
    return trees.computeIfAbsent(layout, l -> {
      FrameLayout parent = new FrameLayout(themed);
      int id = res.getIdentifier(l, "layout", "com.garvafen.app");
      try {
        parent.addView(inflater.inflate(id, parent, false));
      } catch (android.view.InflateException e) {
        inflater.inflate(id, parent, true); // a <merge> layout
        merges.add(l);
      }
      return parent;
    });
  }

  private String superName(String cls) {
    return supers.get(cls);
  }

  private void listClasses(File dir, String prefix) {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isDirectory()) {
        listClasses(f, prefix + f.getName() + "/");
      } else if (f.getName().endsWith(".class")) {
        String name = prefix + f.getName().substring(0, f.getName().length() - 6);
        classFiles.put(name, f);
        try {
          supers.put(name, new ClassReader(Files.readAllBytes(f.toPath())).getSuperName());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
        String outer = name.contains("$") ? name.substring(0, name.indexOf('$')) : name;
        families.computeIfAbsent(outer, o -> new ArrayList<>()).add(name);
      }
    }
  }

  private void problem(String layout, String what) {
    problems.computeIfAbsent(layout, l -> new TreeSet<>()).add(what);
  }

  private static Class<?> type(String internalName) {
    try {
      return Class.forName(internalName.replace('/', '.'), false, LayoutBindingTest.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new AssertionError("no class " + internalName, e);
    }
  }

  private static String simple(String internalName) {
    return internalName.substring(internalName.lastIndexOf('/') + 1);
  }
}
