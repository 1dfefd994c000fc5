#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs onto the class path, copies the sources that are in
# the build (src/main/java and src/test/java less build/excludes.txt, paths under src/) to
# target/src-included and target/test-src-included, and makes R and the
# resource APK with Debian's aapt. Run `mvn clean` after changing dependencies.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # $1: classpath file, $2: class output folder
  [ -s "$1" ] || return 0
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || true
      done
    fi
    echo "$dir" >> $T/aar-dirs.txt
  done
}
: > $T/aar-dirs.txt
unpack $T/aar-classpath.txt $T/classes
unpack $T/test-aar-classpath.txt $T/test-classes

python3 - <<'PY'
import fnmatch, os, shutil
pats = [l.strip() for l in open("build/excludes.txt") if l.strip() and not l.startswith("#")]
for root, out in (("src/main/java", "target/src-included"), ("src/test/java", "target/test-src-included")):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), "src")
            if any(fnmatch.fnmatch(rel, p) for p in pats):
                continue
            dst = os.path.join(out, os.path.relpath(os.path.join(d, f), root))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(d, f), dst)
PY

# R for the app, every AAR package with resources, and the app's other R packages
res_args=(-S src/main/res)
pkgs=com.belsaren.businessmvvm:com.belsaren.commonlib:com.example.basemoudle:com.hyphenate.easeui:com.record:com.jcodecraeer.xrecyclerview
while read -r dir; do
  case "$dir" in $T/test-aars/*) continue;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done < <(grep -vF "$T/test-classes" $T/aar-dirs.txt | sort -u)
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" "${asset_args[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garvafen.app
PROPS
