#!/usr/bin/env bash
# process-classes: makes ARouter's route tables, as the app's own build did with arouter-compiler
# (annotationProcessor/kapt). Maven compiles with -proc:none (the ButterKnife binders and binding
# classes are already in the code), so the route processor runs here over the compiled classes
# that carry @Route (Java and Kotlin alike), and the generated tables are compiled beside them.
# Usage: arouter.sh <compile class path>
set -e
cd "$(dirname "$0")/.."
CP="target/classes:$1"
OUT=target/generated-sources/arouter
rm -rf "$OUT" target/arouter-tmp && mkdir -p "$OUT" target/arouter-tmp
CLASSES=$(grep -rl --include=*.java --include=*.kt '@Route(' target/src-included \
  | sed 's|target/src-included/||; s|\.java$||; s|\.kt$||; s|/|.|g')
javac -nowarn -proc:only -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -AAROUTER_MODULE_NAME=app -processorpath "$CP" -cp "$CP" -s "$OUT" -d target/arouter-tmp $CLASSES 2>&1 \
  | grep -v '^Note: ARouter' || true
javac -nowarn -encoding UTF-8 -proc:none -cp "$CP" -d target/classes $(find "$OUT" -name '*.java')
