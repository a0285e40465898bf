#!/usr/bin/env bash
# Runs the script named by $1 (relative to the project root) if it exists.
set -euo pipefail
if [ -f "$1" ]; then exec bash "$@"; fi
